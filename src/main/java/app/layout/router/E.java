/*
 * An entry of a cascade: the cell c() it passes, its port candidate c_5(), a cost, a flag, the
 * anchor c_6() it shares with entries of the same port, and the entry before it.
 */
package app.layout.router;

class E {
    private final c7 cell;
    private final Object anchor;
    private c8 candidate;
    private double cost;
    private boolean open;
    private E previous;

    E(c7 cell, c8 candidate, Object anchor) {
        this.cell = cell;
        this.candidate = candidate;
        this.anchor = anchor;
    }

    E(E other) {
        this.cell = other.cell;
        this.anchor = other.anchor;
        this.candidate = other.candidate;
        this.cost = other.cost;
        this.open = other.open;
        this.previous = other.previous;
    }

    c7 c() {
        return cell;
    }

    c8 c_5() {
        return candidate;
    }

    void T(c8 candidate) {
        this.candidate = candidate;
    }

    void T(double cost) {
        this.cost = cost;
    }

    void v(boolean open) {
        this.open = open;
    }

    Object c_6() {
        return anchor;
    }

    void c(E previous) {
        this.previous = previous;
    }
}
