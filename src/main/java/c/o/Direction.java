/*
 * A side direction of a port, one of NORTH, SOUTH, EAST, WEST for the masks 1, 2, 4 and 8.
 */
package c.o;

public final class Direction {
    public static final Direction NORTH = new Direction(1);
    public static final Direction SOUTH = new Direction(2);
    public static final Direction EAST = new Direction(4);
    public static final Direction WEST = new Direction(8);
    private final int mask;

    private Direction(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }
}
