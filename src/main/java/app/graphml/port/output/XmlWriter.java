/*
 * Writes XML elements and attributes to a character stream through the JDK's XMLStreamWriter,
 * declaring each element's namespace as the default one where it changes, so the same input
 * always gives the same output.
 */
package app.graphml.port.output;

import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XmlWriter {
    private final XMLStreamWriter out;

    public XmlWriter(Writer target) throws WriteException {
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        // Repairing mode makes the stream writer add namespace declarations itself, so an element
        // written with an empty prefix and a URI gets a default xmlns where one is needed.
        factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.TRUE);
        try {
            out = factory.createXMLStreamWriter(target);
        } catch (XMLStreamException ex) {
            // StAX failures are wrapped so callers handle only WriteException.
            throw new WriteException(ex);
        }
    }

    public XmlWriter writeStartElement(String localName, String nsUri) throws WriteException {
        try {
            out.writeStartElement("", localName, nsUri);
        } catch (XMLStreamException ex) {
            throw new WriteException(ex);
        }
        // Returning this lets calls be chained, as WriteContext.serialize does with its four
        // attributes.
        return this;
    }

    public XmlWriter writeAttribute(String name, String value) throws WriteException {
        try {
            // StAX takes an attribute only right after a start element, before any other content
            // is written.
            out.writeAttribute(name, value);
        } catch (XMLStreamException ex) {
            throw new WriteException(ex);
        }
        return this;
    }

    public XmlWriter writeEndElement() throws WriteException {
        try {
            out.writeEndElement();
        } catch (XMLStreamException ex) {
            throw new WriteException(ex);
        }
        return this;
    }

    public void flush() throws WriteException {
        try {
            // This pushes cached output to the target Writer, which may not hold everything
            // written until then.
            out.flush();
        } catch (XMLStreamException ex) {
            throw new WriteException(ex);
        }
    }
}
