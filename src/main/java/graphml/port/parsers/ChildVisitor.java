/*
 * Callback for the children of a DOM node; visit returns false to stop the walk.
 */
package graphml.port.parsers;

import org.w3c.dom.Node;

interface ChildVisitor {
    boolean visit(Node child);
}
