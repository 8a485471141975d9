/*
 * The multiplicity setting of an edge layout descriptor; getCost() is the cost it gives to routing
 * an entry outside the current block.
 */
package app.layout.router;

class Multiplicity {
    private final double cost;

    Multiplicity(double cost) {
        this.cost = cost;
    }

    double getCost() {
        return cost;
    }
}
