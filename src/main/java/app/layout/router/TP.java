/*
 * Stands in for the second edge data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved second edge data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class TP implements DataProvider {
    private final Tm owner;

    TP(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.c(owner).getBool(edge) ? Tm.r(owner) : Tm.C(owner);
        return provider == null ? null : provider.get(edge);
    }
}
