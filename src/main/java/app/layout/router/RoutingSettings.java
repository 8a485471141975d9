/*
 * The settings of a routing pass over a graph: the node margin, the edge layout descriptors (read
 * from the graph's provider under EDGE_LAYOUT_DESCRIPTOR_KEY, the default one for the rest), which
 * edges are already routed, and the comparator.
 */
package app.layout.router;

import app.lookup.DataProvider;
import app.lookup.Edge;
import c.o.Graph;

class RoutingSettings {
    /** Key of the graph provider that marks routed edges with true. */
    static final Object ROUTED = "routed edges";
    /** Key of the graph provider that gives edges their descriptors, replaced for a grouping pass. */
    static final String EDGE_LAYOUT_DESCRIPTOR_KEY =
            "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
    private final Graph graph;
    private final double margin;
    private final EdgeLayoutDescriptor defaultDescriptor = new EdgeLayoutDescriptor();
    private final TableSizeOrder comparator = new TableSizeOrder();

    RoutingSettings(Graph graph, double margin) {
        this.graph = graph;
        this.margin = margin;
    }

    double getMargin() {
        return margin;
    }

    /** The edge's descriptor that the graph holds now, or the default one. */
    EdgeLayoutDescriptor getDescriptor(Edge edge) {
        DataProvider descriptors = graph.getProvider(EDGE_LAYOUT_DESCRIPTOR_KEY);
        EdgeLayoutDescriptor descriptor = descriptors == null ? null : (EdgeLayoutDescriptor) descriptors.get(edge);
        return descriptor == null ? defaultDescriptor : descriptor;
    }

    EdgeLayoutDescriptor getDefaultDescriptor() {
        return defaultDescriptor;
    }

    /** Whether the graph marks the edge as routed already. */
    boolean isRouted(Edge edge, Graph graph) {
        DataProvider routed = graph.getProvider(ROUTED);
        return routed != null && routed.getBool(edge);
    }

    TableSizeOrder getComparator() {
        return comparator;
    }
}
