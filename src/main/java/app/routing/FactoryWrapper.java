/*
 * Implements GraphCopyFactory by sending the two element-creation calls to the outer kd and
 * passing the other three calls unchanged to the wrapped factory, so only creation is changed.
 */
package app.routing;

import java.util.Map;

class FactoryWrapper implements c.r.GraphCopyFactory {
    private final c.r.GraphCopyFactory innerFactory;
    private final kd outer;

    public c.c.e createNode(c.c.k parent,
                   c.c.e a) {
        return outer.c_11(parent, a);
    }

    public c.c.h createEdge(c.c.k parent,
                   c.c.e a,
                   c.c.e b, c.c.h edge) {
        return outer.c(parent, a, b, edge);
    }

    /**
     * Root creation and the two copy steps stay with the inner factory.
     */
    public c.c.k createGraph() {
        return innerFactory.createGraph();
    }

    public void c(c.c.k root, c.c.k treeLineRoot) {
        innerFactory.c(root, treeLineRoot);
    }

    public void c(c.c.k local, c.c.k original,
                  Map context1, Map context2) {
        innerFactory.c(local, original, context1, context2);
    }

    FactoryWrapper(kd outer, c.r.GraphCopyFactory innerFactory) {
        this.outer = outer;
        this.innerFactory = innerFactory;
    }
}
