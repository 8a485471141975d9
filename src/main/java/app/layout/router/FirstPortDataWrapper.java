/*
 * Stands in for the first port data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved first port data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class FirstPortDataWrapper implements DataProvider {
    private final Tm owner;

    FirstPortDataWrapper(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.getReversedEdges(owner).getBool(edge) ? Tm.getSavedSecondPortData(owner) : Tm.getSavedFirstPortData(owner);
        return provider == null ? null : provider.get(edge);
    }
}
