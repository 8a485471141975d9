/*
 * A box with the two values that BoxOrder orders by: T first, then v.
 */
package app.layout.router;

class Box {
    final double T;
    final double v;

    Box(double T, double v) {
        this.T = T;
        this.v = v;
    }
}
