/*
 * A line segment from c() to T_4().
 */
package c.v;

public class Z {
    private final l start;
    private final l end;

    public Z(l start, l end) {
        this.start = start;
        this.end = end;
    }

    public l c() {
        return start;
    }

    public l T_4() {
        return end;
    }

    /** The point where the two segments cross, or null when they do not; parallel segments give null. */
    public static l c(Z a, Z b) {
        double ax = a.end.c() - a.start.c();
        double ay = a.end.T() - a.start.T();
        double bx = b.end.c() - b.start.c();
        double by = b.end.T() - b.start.T();
        double det = ax * by - ay * bx;
        if (det == 0) {
            return null;
        }
        double dx = b.start.c() - a.start.c();
        double dy = b.start.T() - a.start.T();
        double s = (dx * by - dy * bx) / det;
        double t = (dx * ay - dy * ax) / det;
        if (s < 0 || s > 1 || t < 0 || t > 1) {
            return null;
        }
        return new l(a.start.c() + s * ax, a.start.T() + s * ay);
    }
}
