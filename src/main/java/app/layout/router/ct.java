/*
 * The context of a routing pass: the graph c() and the settings c_5().
 */
package app.layout.router;

import c.o.Graph;

class ct {
    private final Graph graph;
    private final RoutingSettings settings;

    ct(Graph graph, RoutingSettings settings) {
        this.graph = graph;
        this.settings = settings;
    }

    Graph c() {
        return graph;
    }

    RoutingSettings c_5() {
        return settings;
    }
}
