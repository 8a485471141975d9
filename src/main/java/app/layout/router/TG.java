/*
 * Stands in for the source group descriptor provider during a Tm pass: for an edge that Tm reversed
 * it answers with the saved provider of the opposite side, otherwise with the saved source group
 * descriptor provider.
 */
package app.layout.router;

import app.lookup.X;

class TG implements X {
    private final Tm owner;

    TG(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        X provider = Tm.c(owner).getBool(edge) ? Tm.T(owner) : Tm.m(owner);
        return provider == null ? null : provider.get(edge);
    }
}
