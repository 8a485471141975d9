/*
 * Paints and measures shapes moved by an offset, and hands out ShapeOverlays that do so for the
 * drawing of an edge at one node.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class ShapePainter {
    public Paintable overlay(EdgeDrawing edge, c.c.h node, c.v.Point offset) {
        ShapeOverlay overlay = new ShapeOverlay(this, (ShapeOverlayAccess) null);
        overlay.bind(edge, node, offset);
        return overlay;
    }

    void paint(Graphics2D graphics, Shape shape, c.v.Point offset) {
        graphics.draw(moved(shape, offset));
    }

    Rectangle boundsOf(Shape shape, c.v.Point offset) {
        return moved(shape, offset).getBounds();
    }

    private static Shape moved(Shape shape, c.v.Point offset) {
        return AffineTransform.getTranslateInstance(offset.getX(), offset.getY()).createTransformedShape(shape);
    }
}
