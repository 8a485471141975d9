/*
 * Stands in for the source group descriptor provider during a Tm pass: for an edge that Tm reversed
 * it answers with the saved provider of the opposite side, otherwise with the saved source group
 * descriptor provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class TG implements DataProvider {
    private final Tm owner;

    TG(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.c(owner).getBool(edge) ? Tm.T(owner) : Tm.m(owner);
        return provider == null ? null : provider.get(edge);
    }
}
