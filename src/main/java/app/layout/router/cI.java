/*
 * The node that port candidates are made for, by its sides; v(mask) is the direction of a
 * one-side mask (1, 2, 4 or 8), null for other masks.
 */
package app.layout.router;

class cI {
    private final NodeSides sides;

    cI(NodeSides sides) {
        this.sides = sides;
    }

    static NodeSides c(cI owner) {
        return owner.sides;
    }

    static c.o.Direction v(int mask) {
        for (c.o.Direction direction : new c.o.Direction[] {c.o.Direction.NORTH, c.o.Direction.SOUTH, c.o.Direction.EAST, c.o.Direction.WEST}) {
            if (direction.getMask() == mask) {
                return direction;
            }
        }
        return null;
    }
}
