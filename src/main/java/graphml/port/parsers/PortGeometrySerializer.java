/*
 * Supplies the portgeometry tag name to GeometrySerializer. It writes a port realizer's geometry
 * wrapped in a Geometry element and hands the geometry itself to the write context's serializer.
 */
package graphml.port.parsers;

import app.routing.PortRealizer;

/**
 * For writing port geometries.
 */
public class PortGeometrySerializer extends GeometrySerializer {
    protected String getTagName() {
        return "portgeometry";
    }

    protected void writeGeometry(PortRealizer rh, app.graphml.port.output.XmlWriter w,
            app.graphml.port.output.WriteContext context)
            throws app.graphml.port.output.WriteException {
        w.writeStartElement("Geometry", "http://www.yworks.com/xml/graphml");
        context.serialize(rh.getGeometry());
        w.writeEndElement();
    }

}
