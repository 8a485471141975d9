/*
 * Stands in for the second port data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved second port data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class SecondPortDataWrapper implements DataProvider {
    private final Tm owner;

    SecondPortDataWrapper(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.getReversedEdges(owner).getBool(edge) ? Tm.getSavedFirstPortData(owner) : Tm.getSavedSecondPortData(owner);
        return provider == null ? null : provider.get(edge);
    }
}
