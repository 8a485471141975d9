/*
 * A line segment from its start to its end.
 */
package c.v;

public class Segment {
    private final Point start;
    private final Point end;

    public Segment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }

    /** The point where the two segments cross, or null when they do not; parallel segments give null. */
    public static Point intersection(Segment a, Segment b) {
        double ax = a.end.getX() - a.start.getX();
        double ay = a.end.getY() - a.start.getY();
        double bx = b.end.getX() - b.start.getX();
        double by = b.end.getY() - b.start.getY();
        double det = ax * by - ay * bx;
        if (det == 0) {
            return null;
        }
        double dx = b.start.getX() - a.start.getX();
        double dy = b.start.getY() - a.start.getY();
        double s = (dx * by - dy * bx) / det;
        double t = (dx * ay - dy * ax) / det;
        if (s < 0 || s > 1 || t < 0 || t > 1) {
            return null;
        }
        return new Point(a.start.getX() + s * ax, a.start.getY() + s * ay);
    }
}
