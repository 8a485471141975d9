/*
 * Computes Euclidean distances between rectangles, sides, segments and points. Sides whose
 * direction is a unit axis become plain rectangles and use the per-axis gap formula. Other sides
 * first get a touch test with tolerance EPS, then a minimum over the edges of their corner
 * polygon. Every path ends in segmentToPointDistance, and any overlap or touch returns 0 at once.
 */
package app.routing;

class ShapeDistance {
    private static final double EPS = 1.0E-3;

    /**
     * True only when the direction is exactly (0, -1), (0, 1), (-1, 0) or (1, 0); because the
     * comparisons are exact, a slightly rotated side takes the polygon path.
     */
    private static boolean isAxisAligned(c.v.Side side) {
        return side.getDirectionX() == 0.0 && side.getDirectionY() == -1.0
                || side.getDirectionX() == 0.0 && side.getDirectionY() == 1.0
                || side.getDirectionX() == -1.0 && side.getDirectionY() == 0.0
                || side.getDirectionX() == 1.0 && side.getDirectionY() == 0.0;
    }

    // Turns an axis-aligned side into a plain rectangle; null for any other orientation.
    private static c.v.Rect sideRectangle(c.v.Side side) {
        boolean flag = Flags.BREAK_INSTRUCTION;
        if (side.getDirectionX() == 0.0 && side.getDirectionY() == -1.0) {
            return flag ? null : new c.v.Rect(side.getX(), side.getY() - side.getHeight(), side.getWidth(), side.getHeight());
        }
        if (side.getDirectionX() == 0.0 && side.getDirectionY() == 1.0) {
            return flag ? null : new c.v.Rect(side.getX() - side.getWidth(), side.getY(), side.getWidth(), side.getHeight());
        }
        if (side.getDirectionX() == 1.0 && side.getDirectionY() == 0.0) {
            return flag ? null : new c.v.Rect(side.getX(), side.getY(), side.getHeight(), side.getWidth());
        }
        if (side.getDirectionX() == -1.0 && side.getDirectionY() == 0.0) {
            return flag ? null : new c.v.Rect(side.getX() - side.getHeight(), side.getY() - side.getWidth(), side.getHeight(), side.getWidth());
        }
        return null;
    }

    /**
     * Axis-aligned sides use the exact rectangle gap. Otherwise a hit within EPS counts as
     * touching, and only then are the rectangle's four edges compared with every edge of the
     * side's corner polygon.
     */
    static double rectToSideDistance(c.v.Rect r, c.v.Side side) {
        if (isAxisAligned(side)) {
            return rectDistance(r, sideRectangle(side));
        }
        if (c.v.Side.touches(side, r, EPS)) {
            return 0;
        }
        return rectToPolygonDistance(r, c.v.Side.corners(side));
    }

    /**
     * Overlap gives 0; otherwise the two per-axis gaps form a right triangle. Example: x spans
     * 0..10 and 13..20 while the y spans overlap, so dx = 3, dy = 0 and the result is 3.
     */
    static double rectDistance(c.v.Rect r1, c.v.Rect r2) {
        if (c.v.Rect.intersects(r1, r2)) {
            return 0;
        }

        double dy = axisGap(r1, r2, false);
        double dx = axisGap(r1, r2, true);
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static double axisGap(c.v.Rect r1, c.v.Rect r2, boolean horizontal) {
        double s1 = horizontal ? r1.getX() : r1.getY();
        double e1 = horizontal ? r1.getX() + r1.getWidth() : r1.getY() + r1.getHeight();
        double s2 = horizontal ? r2.getX() : r2.getY();
        double e2 = horizontal ? r2.getX() + r2.getWidth() : r2.getY() + r2.getHeight();

        return intervalGap(s1, e1, s2, e2);
    }

    /**
     * Returns 0 when the intervals overlap or share an endpoint. It returns a negative value when
     * the second interval lies wholly before the first, which does no harm because rectDistance
     * squares it.
     */
    private static double intervalGap(double s1, double e1, double s2, double e2) {
        if (e2 < s1) {
            return e2 - s1;
        }
        if (e1 < s2) {
            return s2 - e1;
        }
        return 0;
    }

    /**
     * When two segments do not intersect, the closest pair of points always includes an endpoint
     * of one of them, so these four endpoint-to-segment distances are enough.
     */
    static double segmentDistance(c.v.Segment s1, c.v.Segment s2) {
        if (c.v.Segment.intersection(s1, s2) != null) {
            return 0;
        }

        double d1 = segmentToPointDistance(s1, s2.getStart());
        double d2 = segmentToPointDistance(s1, s2.getEnd());
        double d3 = segmentToPointDistance(s2, s1.getStart());
        double d4 = segmentToPointDistance(s2, s1.getEnd());

        return Math.min(Math.min(d1, d2), Math.min(d3, d4));
    }

    private static double rectToPolygonDistance(c.v.Rect r, c.v.Point[] poly) {
        c.v.Point tl = r.getTopLeft();
        c.v.Point bl = new c.v.Point(tl.x, tl.y + r.getHeight());
        c.v.Point br = new c.v.Point(bl.x + r.getWidth(), bl.y);
        c.v.Point tr = new c.v.Point(br.x, tl.y);

        c.v.Segment[] rectSegments = new c.v.Segment[] {
            new c.v.Segment(tl, bl),
            new c.v.Segment(tr, br),
            new c.v.Segment(tl, tr),
            new c.v.Segment(bl, br)
        };
        // An empty polygon leaves MAX_VALUE. The modulo index closes the polygon by pairing the
        // last corner with the first.
        double min = Double.MAX_VALUE;
        for (int i = 0; i < poly.length; i++) {
            c.v.Segment polySeg = new c.v.Segment(poly[i], poly[(i + 1) % poly.length]);
            for (int j = 0; j < rectSegments.length; j++) {
                min = Math.min(min, segmentDistance(polySeg, rectSegments[j]));
                if (Flags.BREAK_INSTRUCTION) {
                    break;
                }
            }
            if (Flags.BREAK_INSTRUCTION) {
                break;
            }
        }
        return min;
    }

    static double sideToPointDistance(c.v.Side side, c.v.Point p) {
        if (isAxisAligned(side)) {
            return rectToPointDistance(sideRectangle(side), p);
        }

        if (c.v.Side.touches(side, p, EPS)) {
            return 0;
        }
        c.v.Point[] sl = c.v.Side.corners(side);
        double min = Double.MAX_VALUE;
        for (int i = 0; i < sl.length; i++) {
            c.v.Segment seg = new c.v.Segment(sl[i], sl[(i + 1) % sl.length]);
            min = Math.min(min, segmentToPointDistance(seg, p));
            if (Flags.BREAK_INSTRUCTION) {
                break;
            }
        }
        return min;
    }

    private static double rectToPointDistance(c.v.Rect r, c.v.Point p) {
        // A point inside the rectangle is at distance 0, not at the distance to its nearest edge.
        if (r.contains(p)) {
            return 0;
        }

        c.v.Point tl = r.getTopLeft();
        c.v.Point bl = new c.v.Point(tl.x, tl.y + r.getHeight());
        c.v.Point br = new c.v.Point(bl.x + r.getWidth(), bl.y);
        c.v.Point tr = new c.v.Point(br.x, tl.y);

        double min = Double.MAX_VALUE;
        min = Math.min(min, segmentToPointDistance(new c.v.Segment(tl, bl), p));
        min = Math.min(min, segmentToPointDistance(new c.v.Segment(tr, br), p));
        min = Math.min(min, segmentToPointDistance(new c.v.Segment(tl, tr), p));
        min = Math.min(min, segmentToPointDistance(new c.v.Segment(bl, br), p));
        return min;
    }

    // Squared distance to the point minus the squared projection onto the segment.
    static double segmentToPointDistance(c.v.Segment s, c.v.Point p) {
        double x1 = s.getStart().x;
        double x2 = s.getEnd().x;
        double y1 = s.getStart().y;
        double y2 = s.getEnd().y;
        double pX = p.getX();
        double pY = p.getY();

        double dx = x2 - x1;
        double dy = y2 - y1;

        double dot = 0;
        double px = pX - x1;
        double py = pY - y1;
        // If the point projects before the start, dot stays 0 and the result is the distance to
        // the start. Otherwise px/py are flipped to run from the point to the end. If the point
        // then lies past the end, dot stays 0 and the result is the distance to the end. In the
        // remaining case dot is the squared projection length, which leaves the squared
        // perpendicular distance. A zero-length segment fails the first test, so it never divides
        // by zero.
        if (px * dx + py * dy > 0) {
            px = dx - px;
            py = dy - py;
            double proj = px * dx + py * dy;
            if (proj <= 0) {
                dot = 0;
                if (Flags.BREAK_INSTRUCTION) {
                    dot = proj * proj / (dx * dx + dy * dy);
                }
            } else {
                dot = proj * proj / (dx * dx + dy * dy);
            }
        }
        double dist = px * px + py * py - dot;
        // Rounding can make the subtraction slightly negative; clamping it keeps sqrt from
        // returning NaN.
        if (dist < 0) {
            return 0;
        }
        return Math.sqrt(dist);
    }

    /**
     * The class holds only static helpers and cannot be instantiated.
     */
    private ShapeDistance() {
    }
}
