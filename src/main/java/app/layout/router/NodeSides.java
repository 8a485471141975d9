/*
 * The sides of a node's box: the top, bottom, right and left lines; spanning(side) is the candidate
 * that spans a whole side.
 */
package app.layout.router;

import c.v.Rect;

class NodeSides {
    private final Rect box;

    NodeSides(Rect box) {
        this.box = box;
    }

    double getTop() {
        return box.getY();
    }

    double getBottom() {
        return box.getY() + box.getHeight();
    }

    double getRight() {
        return box.getX() + box.getWidth();
    }

    double getLeft() {
        return box.getX();
    }

    PortCandidate spanning(NodeSide side) {
        switch (side) {
            case T:
                return new PortCandidate(getLeft(), getRight(), getTop(), false);
            case c_3:
                return new PortCandidate(getLeft(), getRight(), getBottom(), false);
            case C:
                return new PortCandidate(getTop(), getBottom(), getRight(), true);
            default:
                return new PortCandidate(getTop(), getBottom(), getLeft(), true);
        }
    }
}
