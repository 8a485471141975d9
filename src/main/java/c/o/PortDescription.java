/*
 * A port description: the mask of the sides it may use (255 for all four), whether its location
 * is fixed, and its direction. Two keys hold the first and second port data of edges.
 */
package c.o;

public class PortDescription {
    public static final Object FIRST_PORT_DATA = "first port data";
    public static final Object SECOND_PORT_DATA = "second port data";
    private final int mask;
    private final boolean fixed;
    private final Direction direction;

    public PortDescription(int mask, boolean fixed, Direction direction) {
        this.mask = mask;
        this.fixed = fixed;
        this.direction = direction;
    }

    public int getSideMask() {
        return mask;
    }

    public boolean isFixed() {
        return fixed;
    }

    public Direction getDirection() {
        return direction;
    }
}
