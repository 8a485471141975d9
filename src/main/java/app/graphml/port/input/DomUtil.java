/*
 * Finds child elements of a DOM node.
 */
package app.graphml.port.input;

import org.w3c.dom.Node;

public final class DomUtil {
    private DomUtil() {
    }

    /**
     * The first direct child element with this local name and namespace, or null.
     */
    public static Node findChild(Node parent, String localName, String nsUri) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName())
                    && nsUri.equals(child.getNamespaceURI())) {
                return child;
            }
        }
        return null;
    }

    /**
     * The first direct child that is an element, or null.
     */
    public static Node firstElementChild(Node parent) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return child;
            }
        }
        return null;
    }
}
