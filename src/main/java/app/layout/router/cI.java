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

    static c.o.c7 v(int mask) {
        for (c.o.c7 direction : new c.o.c7[] {c.o.c7.c, c.o.c7.v, c.o.c7.r, c.o.c7.T}) {
            if (direction.c() == mask) {
                return direction;
            }
        }
        return null;
    }
}
