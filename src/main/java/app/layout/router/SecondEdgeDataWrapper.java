/*
 * Stands in for the second edge data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved second edge data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class SecondEdgeDataWrapper implements DataProvider {
    private final Tm owner;

    SecondEdgeDataWrapper(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.getReversedEdges(owner).getBool(edge) ? Tm.getSavedFirstEdgeData(owner) : Tm.getSavedSecondEdgeData(owner);
        return provider == null ? null : provider.get(edge);
    }
}
