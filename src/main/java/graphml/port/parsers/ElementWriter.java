/*
 * Single callback taking a port realizer, a DOM node and read context.
 */
package graphml.port.parsers;

import app.routing.PortRealizer;

import org.w3c.dom.Node;

public interface ElementWriter {
    void writeNode(PortRealizer rh, Node element, app.graphml.port.input.ReadContext context);
}
