/*
 * Contract for a handler that maps a realizer to one GraphML element. The handler names the
 * element and its value class, reads it into a realizer or creates a label from it, and writes the
 * element, or only its content, for an applicable realizer.
 */
package graphml.port.parsers;

import app.routing.Realizer;

import org.w3c.dom.Node;

/**
 * Reads and writes a GraphML element of a realizer.
 */
public interface GraphmlElementHandler {
    String getElementName();
    String getNamespaceUri();
    String getLocalName();
    Class getValueClass();
    void readInto(Realizer obj, Node node, app.graphml.port.input.ReadContext context)
            throws app.graphml.port.input.ParseException;
    void writeTo(Realizer obj, app.graphml.port.output.XmlWriter writer,
            app.graphml.port.output.WriteContext context)
            throws app.graphml.port.output.WriteException;
    /**
     * Unlike writeTo, declares no WriteException.
     */
    void writeContent(Realizer obj, app.graphml.port.output.XmlWriter writer,
            app.graphml.port.output.WriteContext context);
    boolean isApplicable(Realizer obj, app.graphml.port.output.WriteContext context);
    boolean accepts(Node node, app.graphml.port.input.ReadContext context);
    Realizer createLabel(Node node, app.graphml.port.input.ReadContext context)
            throws app.graphml.port.input.ValidationException, app.graphml.port.input.ParseException;
}
