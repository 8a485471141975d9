/*
 * Copies graph elements through a caller's copy factory: root creation and the copy steps stay
 * with that factory, while node and edge creation come here, are made by that factory, and each
 * copy is recorded against its original.
 */
package app.routing;

import java.util.HashMap;
import java.util.Map;

class kd {
    private final c.r.g factory;
    private final c.r.g wrapper;
    private final Map copies = new HashMap();

    kd(c.r.g factory) {
        this.factory = factory;
        this.wrapper = new FactoryWrapper(this, factory);
    }

    /** The factory that the copy runs through. */
    c.r.g getFactory() {
        return wrapper;
    }

    /** The copy made of a node or edge, or null. */
    Object getCopy(Object original) {
        return copies.get(original);
    }

    c.c.e c_11(c.c.k graph, c.c.e node) {
        c.c.e copy = factory.c(graph, node);
        copies.put(node, copy);
        return copy;
    }

    c.c.h c(c.c.k graph, c.c.e source, c.c.e target, c.c.h edge) {
        c.c.h copy = factory.c(graph, source, target, edge);
        copies.put(edge, copy);
        return copy;
    }
}
