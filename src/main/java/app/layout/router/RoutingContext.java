/*
 * The context of a routing pass: the graph and the settings.
 */
package app.layout.router;

import c.o.Graph;

class RoutingContext {
    private final Graph graph;
    private final RoutingSettings settings;

    RoutingContext(Graph graph, RoutingSettings settings) {
        this.graph = graph;
        this.settings = settings;
    }

    Graph getGraph() {
        return graph;
    }

    RoutingSettings getSettings() {
        return settings;
    }
}
