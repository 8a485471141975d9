/*
 * Restricts an edge end to the sides in a mask (north 1, south 2, east 4, west 8); a strong
 * constraint also fixes the port's position.
 */
package app.layout;

public final class PortConstraint {
    private final byte sides;
    private final boolean strong;

    private PortConstraint(byte sides, boolean strong) {
        this.sides = sides;
        this.strong = strong;
    }

    public static PortConstraint create(byte sides, boolean strong) {
        return new PortConstraint(sides, strong);
    }

    public byte getSides() {
        return sides;
    }

    public boolean isStrong() {
        return strong;
    }
}
