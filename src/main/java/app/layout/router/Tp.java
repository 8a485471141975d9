/*
 * Wraps a Tw for an edge in a cb block. c_4() reports the block's shared value stored by Tm.v, C()
 * reads the delegate's c_4() instead when the edge was target-grouped, and all other reads and
 * writes go straight to the delegate.
 */
package app.layout.router;

import app.lookup.Edge;

class Tp extends Tw {
    private final Tw delegate;
    private final boolean useSource;
    private final cb block;
    private final Tm owner;

    Tp(Tm owner, Tw delegate, Edge edge, boolean useSource) {
        this.owner = owner;
        this.delegate = delegate;
        this.useSource = useSource;
        // The block is looked up through the c4.M map, so a Tp must be built after prepare has
        // filled that map; an edge without a block leaves this field null.
        this.block = (cb) owner.c().c().getProvider(c4.M).get(edge);
    }

    public double c_4() {
        return cb.c_7(this.block);
    }

    public double C() {
        return this.useSource ? this.delegate.c_4() : this.delegate.C();
    }

    public double v() {
        return this.delegate.v();
    }

    public double T() {
        return this.delegate.T();
    }

    public byte c_5() {
        return this.delegate.c_5();
    }

    public k c_6() {
        return this.delegate.c_6();
    }

    public void c(double minDist) {
        this.delegate.c(minDist);
    }

    public void C(double minDist) {
        this.delegate.C(minDist);
    }

    public void c(byte btSelector) {
        this.delegate.c(btSelector);
    }

    public void c(k multiplicity) {
        this.delegate.c(multiplicity);
    }
}
