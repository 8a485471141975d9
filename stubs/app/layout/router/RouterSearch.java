/*
 * A plain stand-in for the edge router's search, which is not in the project; it finds no real
 * routes. route runs one pass of the router stages over a graph, calling their hooks in the order
 * they document: each edge's path is its source cell, one port-candidate entry, its target cell.
 * It returns one line per result that the stages computed.
 */
package app.layout.router;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import c.o.Graph;
import c.o.PortDescription;
import c.v.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RouterSearch {
    /** Key of the graph provider that gives each edge its Tw, which Tm reads during a pass. */
    public static final String EDGE_LAYOUT_DESCRIPTOR_KEY = RoutingSettings.EDGE_LAYOUT_DESCRIPTOR_KEY;

    private RouterSearch() {
    }

    public static List route(Graph graph, double margin) {
        ct context = new ct(graph, new RoutingSettings(graph, margin));
        Tm grouping = new Tm();
        To obstacles = new To();
        grouping.c(context);
        obstacles.c(context, new D());

        // One cell per node over its box, listing that node under O.C.
        List nodes = new ArrayList();
        Map cells = new HashMap();
        for (NodeCursor cursor = graph.getNodes(); cursor.hasNext(); cursor.advance()) {
            Node node = cursor.next();
            c7 cell = new c7(graph.getBounds(node));
            cell.c(O.C, Arrays.asList(node));
            obstacles.T(cell);
            nodes.add(node);
            cells.put(node, cell);
        }

        // One cascade per edge, whose table holds an entry per port candidate at the source cell.
        List edges = new ArrayList();
        List cascades = new ArrayList();
        DataProvider ports = graph.getProvider(PortDescription.FIRST_PORT_DATA);
        for (EdgeCursor cursor = graph.getEdges(); cursor.hasNext(); cursor.advance()) {
            Edge edge = cursor.next();
            edges.add(edge);
            Rect box = graph.getBounds(edge.getSource());
            PortDescription port = ports == null || ports.get(edge) == null ? new PortDescription(255, false, null) : (PortDescription) ports.get(edge);
            // A fixed port lies at the node's centre: in graph coordinates, or 0, 0 from the centre.
            T2 centre = (fixedPort, relative) -> relative ? new c.v.Point(0, 0)
                    : new c.v.Point(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
            c7 start = (c7) cells.get(edge.getSource());
            List entries = new ArrayList();
            for (c8 candidate : new Ts(new cI(new NodeSides(box)), port, centre).T) {
                entries.add(new E(start, candidate, port));
            }
            Y cascade = new Y(edge, Arrays.asList(edge), start, (c7) cells.get(edge.getTarget()), context.c_5().c(edge));
            cascade.c_12().put(edge, new cx(new cG(entries)));
            cascades.add(cascade);
        }
        for (Object cascade : cascades) {
            grouping.v((Y) cascade);
        }

        List lines = new ArrayList();
        for (Object item : cascades) {
            Y cascade = (Y) item;
            Edge edge = cascade.c_6();
            grouping.c(cascade);
            List candidates = new ArrayList(cascade.c_12().c_4(edge).c_4());
            List segments = new ArrayList(candidates);
            grouping.c(segments);
            E chosen = null;
            double cheapest = Double.POSITIVE_INFINITY;
            for (Object segment : segments) {
                double cost = grouping.c_5((E) segment);
                if (cost < cheapest) {
                    chosen = (E) segment;
                    cheapest = cost;
                }
            }
            cG path = new cG(Arrays.asList(new E((c7) cells.get(edge.getSource()), null, null), chosen,
                    new E((c7) cells.get(edge.getTarget()), null, null)));
            cascade.c().put(edge, path);
            cascade.c_12().put(edge, new cx(path));
            List described = new ArrayList();
            for (Object candidate : candidates) {
                described.add(describe(((E) candidate).c_5()));
            }
            lines.add("edge " + edges.indexOf(edge) + ": source " + cascade.c_7().c_4() + ", target "
                    + cascade.c_7().C() + ", candidates " + described + ", chosen " + describe(chosen.c_5()));
            grouping.C(cascade);
            grouping.T(cascade);
        }
        grouping.c_6();

        // The padded obstacle of each node, the nodes To lists at its cell, then Tr's box order.
        Map owners = new HashMap();
        for (Object node : nodes) {
            c7 cell = (c7) cells.get(node);
            Rect padded = null;
            for (Object obstacle : obstacles.c_4().v(cell)) {
                if (m.c((m) ((L) obstacle).c_4()) == node) {
                    padded = ((L) obstacle).bounds;
                    owners.put(new z(padded.getY(), padded.getX()), node);
                }
            }
            List listed = new ArrayList();
            for (Object other : (List) cell.c(O.D)) {
                listed.add("node " + nodes.indexOf(other));
            }
            lines.add("node " + nodes.indexOf(node) + ": obstacle " + (padded == null ? "none"
                    : "(" + padded.getX() + ", " + padded.getY() + ", " + padded.getWidth() + " x " + padded.getHeight() + ")")
                    + ", listed " + listed);
        }
        List order = new ArrayList(owners.keySet());
        order.sort(new Tr(new ch()));
        List ordered = new ArrayList();
        for (Object box : order) {
            ordered.add("node " + nodes.indexOf(owners.get(box)));
        }
        lines.add("box order: " + ordered);
        return lines;
    }

    private static String describe(c8 candidate) {
        if (candidate == null) {
            return "none";
        }
        return candidate.vertical ? "x=" + candidate.position + " y=" + candidate.from + ".." + candidate.to
                : "y=" + candidate.position + " x=" + candidate.from + ".." + candidate.to;
    }
}
