/*
 * The drawing of a node in a group, kept as its bounds.
 */
package app.routing;

import java.awt.geom.Rectangle2D;

public class NodeRealizer {
    private final Rectangle2D bounds;

    public NodeRealizer(Rectangle2D bounds) {
        this.bounds = bounds;
    }

    /**
     * Puts this node's bounds into r: r becomes them while it is empty, else their union with r.
     */
    public void setBounds(Rectangle2D r) {
        if (r.isEmpty()) {
            r.setRect(bounds);
        } else {
            Rectangle2D.union(r, bounds, r);
        }
    }
}
