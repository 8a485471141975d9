/*
 * An edge's drawing, kept as one shape per node that the edge meets.
 */
package app.routing;

import java.awt.Shape;
import java.util.HashMap;
import java.util.Map;

public class EdgeDrawing {
    private final Map shapes = new HashMap();

    public void setShape(c.c.h node, Shape shape) {
        shapes.put(node, shape);
    }

    Shape getShape(c.c.h node) {
        return (Shape) shapes.get(node);
    }
}
