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
    /** Key of the graph provider that gives each edge its descriptor, read during a grouping pass. */
    public static final String EDGE_LAYOUT_DESCRIPTOR_KEY = RoutingSettings.EDGE_LAYOUT_DESCRIPTOR_KEY;

    private RouterSearch() {
    }

    public static List route(Graph graph, double margin) {
        RoutingContext context = new RoutingContext(graph, new RoutingSettings(graph, margin));
        Tm grouping = new Tm();
        NodeObstacleStage obstacles = new NodeObstacleStage();
        grouping.startPass(context);
        obstacles.startPass(context, new RoutingPass());

        // One cell per node over its box, listing that node under LISTED_NODES.
        List nodes = new ArrayList();
        Map cells = new HashMap();
        for (NodeCursor cursor = graph.getNodes(); cursor.hasNext(); cursor.advance()) {
            Node node = cursor.next();
            GridCell cell = new GridCell(graph.getBounds(node));
            cell.setAttribute(CellKeys.LISTED_NODES, Arrays.asList(node));
            obstacles.recordCoveringNodes(cell);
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
            PortDescription port = ports == null || ports.get(edge) == null ? new PortDescription(255, false, null)
                    : (PortDescription) ports.get(edge);
            // A fixed port lies at the node's centre: in graph coordinates, or 0, 0 from the centre.
            PortLocator centre = (fixedPort, relative) -> relative ? new c.v.Point(0, 0)
                    : new c.v.Point(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
            GridCell start = (GridCell) cells.get(edge.getSource());
            List entries = new ArrayList();
            PortNode owner = new PortNode(new NodeSides(box));
            for (PortCandidate candidate : new PortCandidates(owner, port, centre).candidates) {
                entries.add(new CascadeEntry(start, candidate, port));
            }
            Cascade cascade = new Cascade(edge, Arrays.asList(edge), start, (GridCell) cells.get(edge.getTarget()),
                    context.getSettings().getDescriptor(edge));
            cascade.getEntryTables().put(edge, new EntryTable(new EntryList(entries)));
            cascades.add(cascade);
        }
        for (Object cascade : cascades) {
            grouping.prepareCascade((Cascade) cascade);
        }

        List lines = new ArrayList();
        for (Object item : cascades) {
            Cascade cascade = (Cascade) item;
            Edge edge = cascade.getMainEdge();
            grouping.startCascade(cascade);
            List candidates = new ArrayList(cascade.getEntryTables().getEntries(edge).asList());
            List segments = new ArrayList(candidates);
            grouping.addBlockEntries(segments);
            CascadeEntry chosen = null;
            double cheapest = Double.POSITIVE_INFINITY;
            for (Object segment : segments) {
                double cost = grouping.getEntryCost((CascadeEntry) segment);
                if (cost < cheapest) {
                    chosen = (CascadeEntry) segment;
                    cheapest = cost;
                }
            }
            EntryList path = new EntryList(Arrays.asList(new CascadeEntry((GridCell) cells.get(edge.getSource()), null, null),
                    chosen, new CascadeEntry((GridCell) cells.get(edge.getTarget()), null, null)));
            cascade.getEntryLists().put(edge, path);
            cascade.getEntryTables().put(edge, new EntryTable(path));
            List described = new ArrayList();
            for (Object candidate : candidates) {
                described.add(describe(((CascadeEntry) candidate).getCandidate()));
            }
            lines.add("edge " + edges.indexOf(edge) + ": source " + cascade.getDescriptor().getSourceDistance()
                    + ", target " + cascade.getDescriptor().getTargetDistance() + ", candidates " + described
                    + ", chosen " + describe(chosen.getCandidate()));
            grouping.copyEntries(cascade);
            grouping.restoreEntries(cascade);
        }
        grouping.endPass();

        // The padded obstacle of each node, the nodes NodeObstacleStage lists at its cell, then
        // BoxOrder's box order.
        Map owners = new HashMap();
        for (Object node : nodes) {
            GridCell cell = (GridCell) cells.get(node);
            Rect padded = null;
            for (Object obstacle : obstacles.getStore().obstaclesAt(cell)) {
                if (ObstacleOwner.nodeOf((ObstacleOwner) ((Obstacle) obstacle).getOwner()) == node) {
                    padded = ((Obstacle) obstacle).bounds;
                    owners.put(new Box(padded.getY(), padded.getX()), node);
                }
            }
            List listed = new ArrayList();
            for (Object other : (List) cell.getAttribute(CellKeys.COVERING_NODES)) {
                listed.add("node " + nodes.indexOf(other));
            }
            lines.add("node " + nodes.indexOf(node) + ": obstacle " + (padded == null ? "none"
                    : "(" + padded.getX() + ", " + padded.getY() + ", " + padded.getWidth() + " x " + padded.getHeight() + ")")
                    + ", listed " + listed);
        }
        List order = new ArrayList(owners.keySet());
        order.sort(new BoxOrder(new ch()));
        List ordered = new ArrayList();
        for (Object box : order) {
            ordered.add("node " + nodes.indexOf(owners.get(box)));
        }
        lines.add("box order: " + ordered);
        return lines;
    }

    private static String describe(PortCandidate candidate) {
        if (candidate == null) {
            return "none";
        }
        return candidate.vertical ? "x=" + candidate.position + " y=" + candidate.from + ".." + candidate.to
                : "y=" + candidate.position + " x=" + candidate.from + ".." + candidate.to;
    }
}
