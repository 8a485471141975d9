/*
 * A side: a rectangle anchored at (x, y) that extends its height along its unit direction (dx, dy)
 * and its width along the right-hand normal (-dy, dx).
 */
package c.v;

import java.awt.geom.Path2D;

public class Side {
    private final double x;
    private final double y;
    private final double dx;
    private final double dy;
    private final double width;
    private final double height;

    public Side(double x, double y, double dx, double dy, double width, double height) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getDirectionX() {
        return dx;
    }

    public double getDirectionY() {
        return dy;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /** The four corners in boundary order, starting at the anchor. */
    public static Point[] corners(Side side) {
        double wx = -side.dy * side.width;
        double wy = side.dx * side.width;
        double hx = side.dx * side.height;
        double hy = side.dy * side.height;
        return new Point[] {
            new Point(side.x, side.y),
            new Point(side.x + wx, side.y + wy),
            new Point(side.x + wx + hx, side.y + wy + hy),
            new Point(side.x + hx, side.y + hy)
        };
    }

    /** Whether the side overlaps the rectangle grown by eps on every side. */
    public static boolean touches(Side side, Rect rect, double eps) {
        return outline(side).intersects(rect.getX() - eps, rect.getY() - eps, rect.getWidth() + 2 * eps, rect.getHeight() + 2 * eps);
    }

    /** Whether the side comes within eps of the point on both axes. */
    public static boolean touches(Side side, Point point, double eps) {
        return outline(side).intersects(point.getX() - eps, point.getY() - eps, 2 * eps, 2 * eps);
    }

    private static Path2D outline(Side side) {
        Point[] corners = corners(side);
        Path2D.Double path = new Path2D.Double();
        path.moveTo(corners[0].getX(), corners[0].getY());
        for (int i = 1; i < corners.length; i++) {
            path.lineTo(corners[i].getX(), corners[i].getY());
        }
        path.closePath();
        return path;
    }
}
