/*
 * Computes Euclidean distances between rectangles, sides, segments and points. Sides whose (r, C)
 * direction is a unit axis become plain rectangles and use the per-axis gap formula. Other sides
 * first get a touch test with tolerance EPS, then a minimum over the edges of their corner
 * polygon. Every path ends in segmentToPointDistance, and any overlap or touch returns 0 at once.
 */
package app.routing;

class ShapeDistance {
    private static final double EPS = 1.0E-3;

    /**
     * True only when the (r, C) pair is exactly (0, -1), (0, 1), (-1, 0) or (1, 0); because the
     * comparisons are exact, a slightly rotated side takes the polygon path.
     */
    private static boolean isAxisAligned(c.v.R side) {
        return side.r() == 0.0 && side.C() == -1.0
                || side.r() == 0.0 && side.C() == 1.0
                || side.r() == -1.0 && side.C() == 0.0
                || side.r() == 1.0 && side.C() == 0.0;
    }

    // Turns an axis-aligned side into a plain rectangle; null for any other orientation.
    private static c.v.p sideRectangle(c.v.R side) {
        boolean flag = oy.F_2;
        if (side.r() == 0.0 && side.C() == -1.0) {
            return flag ? null : new c.v.p(side.c(), side.o() - side.m(), side.T_5(), side.m());
        }
        if (side.r() == 0.0 && side.C() == 1.0) {
            return flag ? null : new c.v.p(side.c() - side.T_5(), side.o(), side.T_5(), side.m());
        }
        if (side.r() == 1.0 && side.C() == 0.0) {
            return flag ? null : new c.v.p(side.c(), side.o(), side.m(), side.T_5());
        }
        if (side.r() == -1.0 && side.C() == 0.0) {
            return flag ? null : new c.v.p(side.c() - side.m(), side.o() - side.T_5(), side.m(), side.T_5());
        }
        return null;
    }

    /**
     * Axis-aligned sides use the exact rectangle gap. Otherwise a hit within EPS counts as
     * touching, and only then are the rectangle's four edges compared with every edge of the
     * side's corner polygon.
     */
    static double rectToSideDistance(c.v.p r, c.v.R side) {
        if (isAxisAligned(side)) {
            return rectDistance(r, sideRectangle(side));
        }
        if (c.v.R.c(side, r, EPS)) {
            return 0;
        }
        return rectToPolygonDistance(r, c.v.R.c(side));
    }

    /**
     * Overlap gives 0; otherwise the two per-axis gaps form a right triangle. Example: x spans
     * 0..10 and 13..20 while the y spans overlap, so dx = 3, dy = 0 and the result is 3.
     */
    static double rectDistance(c.v.p r1, c.v.p r2) {
        if (c.v.p.c_7(r1, r2)) {
            return 0;
        }

        double dx = axisGap(r1, r2, false);
        double dy = axisGap(r1, r2, true);
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static double axisGap(c.v.p r1, c.v.p r2, boolean vertical) {
        double s1 = vertical ? r1.C() : r1.v();
        double e1 = vertical ? r1.C() + r1.c() : r1.v() + r1.T();
        double s2 = vertical ? r2.C() : r2.v();
        double e2 = vertical ? r2.C() + r2.c() : r2.v() + r2.T();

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
    static double segmentDistance(c.v.Z s1, c.v.Z s2) {
        if (c.v.Z.c(s1, s2) != null) {
            return 0;
        }

        double d1 = segmentToPointDistance(s1, s2.c());
        double d2 = segmentToPointDistance(s1, s2.T_4());
        double d3 = segmentToPointDistance(s2, s1.c());
        double d4 = segmentToPointDistance(s2, s1.T_4());

        return Math.min(Math.min(d1, d2), Math.min(d3, d4));
    }

    private static double rectToPolygonDistance(c.v.p r, c.v.l[] poly) {
        c.v.l tl = r.c_5();
        c.v.l bl = new c.v.l(tl.T, tl.c + r.T());
        c.v.l br = new c.v.l(bl.T + r.c(), bl.c);
        c.v.l tr = new c.v.l(br.T, tl.c);

        c.v.Z[] rectSegments = new c.v.Z[] {
            new c.v.Z(tl, bl),
            new c.v.Z(tr, br),
            new c.v.Z(tl, tr),
            new c.v.Z(bl, br)
        };
        // An empty polygon leaves MAX_VALUE. The modulo index closes the polygon by pairing the
        // last corner with the first.
        double min = Double.MAX_VALUE;
        for (int i = 0; i < poly.length; i++) {
            c.v.Z polySeg = new c.v.Z(poly[i], poly[(i + 1) % poly.length]);
            for (int j = 0; j < rectSegments.length; j++) {
                min = Math.min(min, segmentDistance(polySeg, rectSegments[j]));
                if (oy.F_2) {
                    break;
                }
            }
            if (oy.F_2) {
                break;
            }
        }
        return min;
    }

    static double sideToPointDistance(c.v.R side, c.v.l p) {
        if (isAxisAligned(side)) {
            return rectToPointDistance(sideRectangle(side), p);
        }

        if (c.v.R.c(side, p, EPS)) {
            return 0;
        }
        c.v.l[] sl = c.v.R.c(side);
        double min = Double.MAX_VALUE;
        for (int i = 0; i < sl.length; i++) {
            c.v.Z seg = new c.v.Z(sl[i], sl[(i + 1) % sl.length]);
            min = Math.min(min, segmentToPointDistance(seg, p));
            if (oy.F_2) {
                break;
            }
        }
        return min;
    }

    private static double rectToPointDistance(c.v.p r, c.v.l p) {
        // A point inside the rectangle is at distance 0, not at the distance to its nearest edge.
        if (r.c(p)) {
            return 0;
        }

        c.v.l tl = r.c_5();
        c.v.l bl = new c.v.l(tl.T, tl.c + r.T());
        c.v.l br = new c.v.l(bl.T + r.c(), bl.c);
        c.v.l tr = new c.v.l(br.T, tl.c);

        double min = Double.MAX_VALUE;
        min = Math.min(min, segmentToPointDistance(new c.v.Z(tl, bl), p));
        min = Math.min(min, segmentToPointDistance(new c.v.Z(tr, br), p));
        min = Math.min(min, segmentToPointDistance(new c.v.Z(tl, tr), p));
        min = Math.min(min, segmentToPointDistance(new c.v.Z(bl, br), p));
        return min;
    }

    // Squared distance to the point minus the squared projection onto the segment.
    static double segmentToPointDistance(c.v.Z s, c.v.l p) {
        double x1 = s.c().T;
        double x2 = s.T_4().T;
        double y1 = s.c().c;
        double y2 = s.T_4().c;
        double pX = p.c();
        double pY = p.T();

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
                if (oy.F_2) {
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
