/*
 * Redirects a caller's copy factory: getFactory hands out a factory whose node and edge creation
 * come here, are made by the caller's factory and recorded against their originals, while root
 * creation and the copy steps go straight to the caller's factory. getCopy reads that record.
 */
package app.routing;

import java.util.HashMap;
import java.util.Map;

public class CopyFactoryRedirect {
    private final c.r.GraphCopyFactory factory;
    private final c.r.GraphCopyFactory wrapper;
    private final Map copies = new HashMap();

    public CopyFactoryRedirect(c.r.GraphCopyFactory factory) {
        this.factory = factory;
        this.wrapper = new FactoryWrapper(this, factory);
    }

    /** The factory that the copy runs through. */
    public c.r.GraphCopyFactory getFactory() {
        return wrapper;
    }

    /** The copy made of a node or edge, or null. */
    public Object getCopy(Object original) {
        return copies.get(original);
    }

    c.c.Node createNode(c.c.Graph graph, c.c.Node node) {
        c.c.Node copy = factory.createNode(graph, node);
        copies.put(node, copy);
        return copy;
    }

    c.c.h createEdge(c.c.Graph graph, c.c.Node source, c.c.Node target, c.c.h edge) {
        c.c.h copy = factory.createEdge(graph, source, target, edge);
        copies.put(edge, copy);
        return copy;
    }
}
