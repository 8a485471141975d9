/*
 * Paints and measures the drawing of an edge at one node, passing both jobs to the outer
 * ShapePainter with the shape from edge.getShape(node) and the stored offset. The edge and node are
 * held through weak references, so the overlay does not keep them alive. bind must be called first,
 * and while either reference is unset or collected, paint draws nothing.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

final class ShapeOverlay implements Paintable {
    private WeakReference edge;
    private WeakReference node;
    private c.v.Point offset;
    private final ShapePainter outer;

    public void paint(Graphics2D g2d) {
        drawWith(g2d, getEdge(), getNode());
    }

    private void drawWith(Graphics2D g2d,
                          EdgeDrawing edge,
                          c.c.h node) {
        if ((edge != null) && (node != null)) {
            outer.paint(g2d, edge.getShape(node), offset);
        }
    }

    public Rectangle getBounds() {
        return boundsOf(getEdge(), getNode());
    }

    private Rectangle boundsOf(EdgeDrawing edge,
                               c.c.h node) {
        if ((edge != null) && (node != null)) {
            return outer.boundsOf(edge.getShape(node), offset);
        }
        // Negative width and height mark an empty rectangle.
        return new Rectangle(0, 0, -1, -1);
    }

    void bind(EdgeDrawing edge, c.c.h node, c.v.Point offset) {
        this.edge = edge == null ? null : new WeakReference(edge);
        this.node = node == null ? null : new WeakReference(node);
        this.offset = offset;
    }

    private EdgeDrawing getEdge() {
        return edge == null ? null : (EdgeDrawing) edge.get();
    }

    private c.c.h getNode() {
        return node == null ? null : (c.c.h) node.get();
    }

    private ShapeOverlay(ShapePainter outer) {
        this.outer = outer;
    }

    ShapeOverlay(ShapePainter outer, ShapeOverlayAccess access) {
        this(outer);
    }
}
