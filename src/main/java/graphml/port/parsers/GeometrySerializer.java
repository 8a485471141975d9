/*
 * Writes a port realizer's geometry as an element named by getTagName(), whose content
 * writeGeometry writes.
 */
package graphml.port.parsers;

import app.graphml.port.output.WriteContext;
import app.graphml.port.output.WriteException;
import app.graphml.port.output.XmlWriter;
import app.routing.PortRealizer;

public abstract class GeometrySerializer {
    /**
     * Frames the subclass output: opens an element named by getTagName in the graphml namespace,
     * lets writeGeometry fill it, then closes it; if writeGeometry throws, writeEndElement is
     * never reached.
     */
    public void write(PortRealizer realizer, XmlWriter writer, WriteContext context) throws WriteException {
        writer.writeStartElement(getTagName(), "http://www.yworks.com/xml/graphml");
        writeGeometry(realizer, writer, context);
        writer.writeEndElement();
    }

    protected abstract String getTagName();

    protected abstract void writeGeometry(PortRealizer realizer, XmlWriter writer, WriteContext context)
            throws WriteException;
}
