/*
 * A point: field T and c() are x, field c and T() are y.
 */
package c.v;

public class l {
    public double T;
    public double c;

    public l(double x, double y) {
        this.T = x;
        this.c = y;
    }

    public double c() {
        return T;
    }

    public double T() {
        return c;
    }
}
