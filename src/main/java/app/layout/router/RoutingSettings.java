/*
 * The settings of a routing pass: the node margin v_4(), the edge layout descriptors (one per
 * edge, c_6() for the rest), which edges are already routed, and the comparator c_15().
 */
package app.layout.router;

import app.lookup.X;
import app.lookup.h;
import c.o.ck;

import java.util.HashMap;
import java.util.Map;

class RoutingSettings {
    /** Key of the graph provider that marks routed edges with true. */
    static final Object ROUTED = "routed edges";
    private final double margin;
    private final Tw defaultDescriptor = new Tw();
    private final Map descriptors = new HashMap();
    private final TQ comparator = new TQ();

    RoutingSettings(double margin) {
        this.margin = margin;
    }

    double v_4() {
        return margin;
    }

    void setDescriptor(h edge, Tw descriptor) {
        descriptors.put(edge, descriptor);
    }

    /** The edge's own descriptor, or the default one. */
    Tw c(h edge) {
        Tw descriptor = (Tw) descriptors.get(edge);
        return descriptor == null ? defaultDescriptor : descriptor;
    }

    Tw c_6() {
        return defaultDescriptor;
    }

    /** Whether the graph marks the edge as routed already. */
    boolean c(h edge, ck graph) {
        X routed = graph.c_4(ROUTED);
        return routed != null && routed.getBool(edge);
    }

    TQ c_15() {
        return comparator;
    }
}
