/*
 * Paints and measures the drawing of an edge at one node, passing both jobs to the outer C8 with
 * the shape from edge.c_50(node) and the stored offset. The edge and node are held through weak
 * references, so the overlay does not keep them alive. bind must be called first, and while either
 * reference is unset or collected, paint draws nothing.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

final class ShapeOverlay implements CI {
    private WeakReference model;
    private WeakReference node;
    private c.v.Point offset;
    private final C8 outer;

    public void paint(Graphics2D g2d) {
        drawWith(g2d, getModel(), getNode());
    }

    private void drawWith(Graphics2D g2d,
                          C9 edge,
                          c.c.h node) {
        if ((edge != null) && (node != null)) {
            outer.c(g2d, edge.c_50(node), offset);
        }
    }

    public Rectangle getBounds() {
        return boundsOf(getModel(), getNode());
    }

    private Rectangle boundsOf(C9 edge,
                               c.c.h node) {
        if ((edge != null) && (node != null)) {
            return outer.c(edge.c_50(node), offset);
        }
        // Negative width and height mark an empty rectangle.
        return new Rectangle(0, 0, -1, -1);
    }

    void bind(C9 edge, c.c.h node, c.v.Point offset) {
        this.model = edge == null ? null : new WeakReference(edge);
        this.node = node == null ? null : new WeakReference(node);
        this.offset = offset;
    }

    private C9 getModel() {
        return model == null ? null : (C9) model.get();
    }

    private c.c.h getNode() {
        return node == null ? null : (c.c.h) node.get();
    }

    private ShapeOverlay(C8 outer) {
        this.outer = outer;
    }

    ShapeOverlay(C8 outer, Cl access) {
        this(outer);
    }
}
