/*
 * The multiplicity setting of an edge layout descriptor; k() is the cost it gives to routing an
 * entry outside the current block.
 */
package app.layout.router;

class k {
    private final double cost;

    k(double cost) {
        this.cost = cost;
    }

    double k() {
        return cost;
    }
}
