/*
 * The node that port candidates are made for, by its sides; directionOf(mask) is the direction of a
 * one-side mask (1, 2, 4 or 8), null for other masks.
 */
package app.layout.router;

class PortNode {
    private final NodeSides sides;

    PortNode(NodeSides sides) {
        this.sides = sides;
    }

    static NodeSides sidesOf(PortNode owner) {
        return owner.sides;
    }

    static c.o.Direction directionOf(int mask) {
        for (c.o.Direction direction : new c.o.Direction[] {c.o.Direction.NORTH, c.o.Direction.SOUTH, c.o.Direction.EAST, c.o.Direction.WEST}) {
            if (direction.getMask() == mask) {
                return direction;
            }
        }
        return null;
    }
}
