/*
 * A point given by x and y.
 */
package app.geom;

public class Position {
    public final double x;
    public final double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
