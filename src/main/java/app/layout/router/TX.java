/*
 * Stands in for the first port data provider during a Tm pass: for an edge that Tm reversed it
 * answers with the saved provider of the opposite side, otherwise with the saved first port data
 * provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class TX implements DataProvider {
    private final Tm owner;

    TX(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.c(owner).getBool(edge) ? Tm.c_8(owner) : Tm.v(owner);
        return provider == null ? null : provider.get(edge);
    }
}
