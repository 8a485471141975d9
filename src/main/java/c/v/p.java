/*
 * An axis-aligned rectangle: C() and v() are x and y of its top-left corner, c() and T() its width
 * and height.
 */
package c.v;

public class p {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public p(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double C() {
        return x;
    }

    public double v() {
        return y;
    }

    public double c() {
        return width;
    }

    public double T() {
        return height;
    }

    /** The top-left corner. */
    public l c_5() {
        return new l(x, y);
    }

    /** Whether the point lies inside the rectangle or on its border. */
    public boolean c(l point) {
        return point.c() >= x && point.c() <= x + width && point.T() >= y && point.T() <= y + height;
    }

    /** Whether the two rectangles overlap or touch. */
    public static boolean c_7(p a, p b) {
        return a.x <= b.x + b.width && b.x <= a.x + a.width && a.y <= b.y + b.height && b.y <= a.y + a.height;
    }
}
