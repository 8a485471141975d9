/*
 * Implements GraphCopyFactory by sending the two element-creation calls to the outer
 * CopyFactoryRedirect and passing the other three calls unchanged to the wrapped factory, so only
 * creation is changed.
 */
package app.routing;

import java.util.Map;

class FactoryWrapper implements c.r.GraphCopyFactory {
    private final c.r.GraphCopyFactory innerFactory;
    private final CopyFactoryRedirect outer;

    public c.c.Node createNode(c.c.Graph parent,
                   c.c.Node node) {
        return outer.createNode(parent, node);
    }

    public c.c.h createEdge(c.c.Graph parent,
                   c.c.Node source,
                   c.c.Node target, c.c.h edge) {
        return outer.createEdge(parent, source, target, edge);
    }

    /**
     * Root creation and the two copy steps stay with the inner factory.
     */
    public c.c.Graph createGraph() {
        return innerFactory.createGraph();
    }

    public void c(c.c.Graph root, c.c.Graph treeLineRoot) {
        innerFactory.c(root, treeLineRoot);
    }

    public void c(c.c.Graph local, c.c.Graph original,
                  Map context1, Map context2) {
        innerFactory.c(local, original, context1, context2);
    }

    FactoryWrapper(CopyFactoryRedirect outer, c.r.GraphCopyFactory innerFactory) {
        this.outer = outer;
        this.innerFactory = innerFactory;
    }
}
