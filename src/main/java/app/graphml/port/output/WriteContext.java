/*
 * State of one GraphML write: the XmlWriter in use. serialize writes a geometry as x, y, width
 * and height attributes of the element that is open.
 */
package app.graphml.port.output;

import java.awt.geom.Rectangle2D;

public class WriteContext {
    private final XmlWriter writer;

    public WriteContext(XmlWriter writer) {
        this.writer = writer;
    }

    public void serialize(Rectangle2D geometry) throws WriteException {
        writer.writeAttribute("x", Double.toString(geometry.getX()))
                .writeAttribute("y", Double.toString(geometry.getY()))
                .writeAttribute("width", Double.toString(geometry.getWidth()))
                .writeAttribute("height", Double.toString(geometry.getHeight()));
    }
}
