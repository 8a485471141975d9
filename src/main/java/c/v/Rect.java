/*
 * An axis-aligned rectangle: x and y of its top-left corner, its width and its height.
 */
package c.v;

public class Rect {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /** The top-left corner. */
    public Point getTopLeft() {
        return new Point(x, y);
    }

    /** Whether the point lies inside the rectangle or on its border. */
    public boolean contains(Point point) {
        return point.getX() >= x && point.getX() <= x + width && point.getY() >= y && point.getY() <= y + height;
    }

    /** Whether the two rectangles overlap or touch. */
    public static boolean intersects(Rect a, Rect b) {
        return a.x <= b.x + b.width && b.x <= a.x + a.width && a.y <= b.y + b.height && b.y <= a.y + a.height;
    }
}
