/*
 * A box with the two values that Tr orders by: T first, then v.
 */
package app.layout.router;

class z {
    final double T;
    final double v;

    z(double T, double v) {
        this.T = T;
        this.v = v;
    }
}
