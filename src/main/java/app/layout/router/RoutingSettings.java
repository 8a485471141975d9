/*
 * The settings of a routing pass over a graph: the node margin v_4(), the edge layout descriptors
 * (read from the graph's provider under EDGE_LAYOUT_DESCRIPTOR_KEY, c_6() for the rest), which
 * edges are already routed, and the comparator c_15().
 */
package app.layout.router;

import app.lookup.DataProvider;
import app.lookup.Edge;
import c.o.Graph;

class RoutingSettings {
    /** Key of the graph provider that marks routed edges with true. */
    static final Object ROUTED = "routed edges";
    /** Key of the graph provider that gives edges their Tw, the key that Tm replaces for a pass. */
    static final String EDGE_LAYOUT_DESCRIPTOR_KEY =
            "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
    private final Graph graph;
    private final double margin;
    private final Tw defaultDescriptor = new Tw();
    private final TQ comparator = new TQ();

    RoutingSettings(Graph graph, double margin) {
        this.graph = graph;
        this.margin = margin;
    }

    double v_4() {
        return margin;
    }

    /** The edge's descriptor that the graph holds now, or the default one. */
    Tw c(Edge edge) {
        DataProvider descriptors = graph.getProvider(EDGE_LAYOUT_DESCRIPTOR_KEY);
        Tw descriptor = descriptors == null ? null : (Tw) descriptors.get(edge);
        return descriptor == null ? defaultDescriptor : descriptor;
    }

    Tw c_6() {
        return defaultDescriptor;
    }

    /** Whether the graph marks the edge as routed already. */
    boolean c(Edge edge, Graph graph) {
        DataProvider routed = graph.getProvider(ROUTED);
        return routed != null && routed.getBool(edge);
    }

    TQ c_15() {
        return comparator;
    }
}
