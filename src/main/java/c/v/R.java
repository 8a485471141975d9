/*
 * A side: a rectangle anchored at (c(), o()) that extends m() along its unit direction (r(), C())
 * and T_5() along the right-hand normal (-C(), r()).
 */
package c.v;

import java.awt.geom.Path2D;

public class R {
    private final double x;
    private final double y;
    private final double dx;
    private final double dy;
    private final double width;
    private final double height;

    public R(double x, double y, double dx, double dy, double width, double height) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.width = width;
        this.height = height;
    }

    public double c() {
        return x;
    }

    public double o() {
        return y;
    }

    public double r() {
        return dx;
    }

    public double C() {
        return dy;
    }

    public double T_5() {
        return width;
    }

    public double m() {
        return height;
    }

    /** The four corners in boundary order, starting at the anchor. */
    public static l[] c(R side) {
        double wx = -side.dy * side.width;
        double wy = side.dx * side.width;
        double hx = side.dx * side.height;
        double hy = side.dy * side.height;
        return new l[] {
            new l(side.x, side.y),
            new l(side.x + wx, side.y + wy),
            new l(side.x + wx + hx, side.y + wy + hy),
            new l(side.x + hx, side.y + hy)
        };
    }

    /** Whether the side overlaps the rectangle grown by eps on every side. */
    public static boolean c(R side, p rect, double eps) {
        return outline(side).intersects(rect.C() - eps, rect.v() - eps, rect.c() + 2 * eps, rect.T() + 2 * eps);
    }

    /** Whether the side comes within eps of the point on both axes. */
    public static boolean c(R side, l point, double eps) {
        return outline(side).intersects(point.c() - eps, point.T() - eps, 2 * eps, 2 * eps);
    }

    private static Path2D outline(R side) {
        l[] corners = c(side);
        Path2D.Double path = new Path2D.Double();
        path.moveTo(corners[0].c(), corners[0].T());
        for (int i = 1; i < corners.length; i++) {
            path.lineTo(corners[i].c(), corners[i].T());
        }
        path.closePath();
        return path;
    }
}
