/*
 * Stands in for the first edge data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved first edge data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class FirstEdgeDataWrapper implements DataProvider {
    private final Tm owner;

    FirstEdgeDataWrapper(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.getReversedEdges(owner).getBool(edge) ? Tm.getSavedSecondEdgeData(owner) : Tm.getSavedFirstEdgeData(owner);
        return provider == null ? null : provider.get(edge);
    }
}
