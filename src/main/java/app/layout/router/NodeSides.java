/*
 * The sides of a node's box: C() the top, T_5() the bottom, r() the right and c_8() the left
 * line; c(side) is the candidate that spans a whole side.
 */
package app.layout.router;

import c.v.Rect;

class NodeSides {
    private final Rect box;

    NodeSides(Rect box) {
        this.box = box;
    }

    double C() {
        return box.getY();
    }

    double T_5() {
        return box.getY() + box.getHeight();
    }

    double r() {
        return box.getX() + box.getWidth();
    }

    double c_8() {
        return box.getX();
    }

    c8 c(A side) {
        switch (side) {
            case T:
                return new c8(c_8(), r(), C(), false);
            case c_3:
                return new c8(c_8(), r(), T_5(), false);
            case C:
                return new c8(C(), T_5(), r(), true);
            default:
                return new c8(C(), T_5(), c_8(), true);
        }
    }
}
