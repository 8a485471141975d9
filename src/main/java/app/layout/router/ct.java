/*
 * The context of a routing pass: the graph c() and the settings c_5().
 */
package app.layout.router;

import c.o.ck;

class ct {
    private final ck graph;
    private final RoutingSettings settings;

    ct(ck graph, RoutingSettings settings) {
        this.graph = graph;
        this.settings = settings;
    }

    ck c() {
        return graph;
    }

    RoutingSettings c_5() {
        return settings;
    }
}
