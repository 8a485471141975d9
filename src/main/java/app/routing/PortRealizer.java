/*
 * The drawing of a port, whose geometry is its bounding rectangle.
 */
package app.routing;

import java.awt.geom.Rectangle2D;

public class PortRealizer {
    private final Rectangle2D geometry;

    public PortRealizer(Rectangle2D geometry) {
        this.geometry = geometry;
    }

    public Rectangle2D getGeometry() {
        return geometry;
    }
}
