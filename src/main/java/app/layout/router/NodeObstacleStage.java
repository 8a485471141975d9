/*
 * Adds padded node rectangles to the obstacle store, and records for each GridCell a node list
 * under COVERING_NODES that Tm.isListedAt reads. startPass pads each node's bounds by the context
 * margin plus the node's NodeInsets; recordCoveringNodes gathers the nodes of the
 * ObstacleOwner-owned obstacles that are not already in the listed nodes.
 */
package app.layout.router;

import app.lookup.Node;
import app.lookup.NodeCursor;
import c.o.Graph;
import c.o.NodeInsets;
import c.v.Rect;

import java.util.ArrayList;
import java.util.List;

class NodeObstacleStage extends ObstacleStage {
    public void startPass(RoutingContext context, RoutingPass pass) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        super.startPass(context, pass);
        Graph graph = context.getGraph();
        double margin = context.getSettings().getMargin();
        // Nodes are scanned only when the margin is positive or NodeInsets.hasInsets(graph) is
        // true, and a node is registered only when there is a margin or its insets differ from
        // NodeInsets.NONE. Example: bounds 10, 20, 30, 40 with margin 5 and insets left 2, top 1,
        // right 3, bottom 4 give 3, 14, 45, 55.
        if (margin > 0.0 || NodeInsets.hasInsets(graph)) {
            NodeCursor nodes = graph.getNodes();

            while (true) {
                if (nodes.hasNext()) {
                    Node node = nodes.next();
                    Rect bounds = graph.getBounds(node);
                    NodeInsets insets = NodeInsets.of(graph, node);
                    if (margin > 0.0 || !NodeInsets.NONE.equals(insets)) {
                        Rect bBox = new Rect(
                                bounds.getX() - margin - insets.left,
                                bounds.getY() - margin - insets.top,
                                bounds.getWidth() + 2.0 * margin + insets.left + insets.right,
                                bounds.getHeight() + 2.0 * margin + insets.top + insets.bottom);
                        this.getStore().addObstacle(bBox, new ObstacleOwner(node, null));
                    }

                    nodes.advance();
                    if (!BREAK_INSTRUCTION) {
                        continue;
                    }
                }

                return;
            }
        }
    }

    public void recordCoveringNodes(GridCell cell) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        List obstacles = this.getStore().obstaclesAt(cell);
        List listed = this.getStore().listedNodes(cell);
        ArrayList covering = new ArrayList();

        for (Obstacle obstacle : (List<Obstacle>) obstacles) {
            Object owner = obstacle.getOwner();
            if (BREAK_INSTRUCTION) {
                return;
            }

            // Only obstacles whose owner is an ObstacleOwner count; a listed node is skipped,
            // and the same node may be added more than once.
            if (!(owner instanceof ObstacleOwner)) {
                continue;
            }

            Node node = ObstacleOwner.nodeOf((ObstacleOwner) obstacle.getOwner());
            if (listed.contains(node)) {
                continue;
            }

            covering.add(node);
            if (BREAK_INSTRUCTION) {
                break;
            }
        }

        cell.setAttribute(CellKeys.COVERING_NODES, covering);
    }
}
