/*
 * A reader plug-in for GraphML data: canHandle is asked with a key element, then parse reads each
 * data element of that key, and finish ends the read.
 */
package app.graphml.port.input;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface InputHandler {
    boolean canHandle(Element keyElement);

    HandlerPhase getPhase();

    void parse(ReadContext context, Node dataElement) throws ParseException;

    void finish(ReadContext context) throws ParseException;
}
