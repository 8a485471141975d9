/*
 * Stands in for the second port data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved second port data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class Tg implements DataProvider {
    private final Tm owner;

    Tg(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.c(owner).getBool(edge) ? Tm.v(owner) : Tm.c_8(owner);
        return provider == null ? null : provider.get(edge);
    }
}
