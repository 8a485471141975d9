/*
 * Adds padded node rectangles to this.c_4(), and records for each c7 a node list under O.D that
 * Tm.containsTreeNode reads. c(ct, D) pads each node's bounds by the context margin plus the
node's NodeInsets; T(c7) gathers the nodes of the m-owned L entries that are not already in the
 * c_5 list.
 */
package app.layout.router;

import app.lookup.Node;
import app.lookup.NodeCursor;
import c.o.Graph;
import c.o.NodeInsets;
import c.v.Rect;

import java.util.ArrayList;
import java.util.List;

class To extends Td {
    public void c(ct context, D pass) {
        boolean BREAK_INSTRUCTION = c4.X;
        super.c(context, pass);
        Graph graph = context.c();
        double margin = context.c_5().v_4();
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
                        this.c_4().c(bBox, new m(node, null));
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

    public void T(c7 subtree) {
        boolean BREAK_INSTRUCTION = c4.X;
        List selfLoops = this.c_4().v(subtree);
        List selfLoopProviders = this.c_4().c_5(subtree);
        ArrayList grouped = new ArrayList();

        for (L selfLoop : (List<L>) selfLoops) {
            Object owner = selfLoop.c_4();
            if (BREAK_INSTRUCTION) {
                return;
            }

            // Only L entries whose c_4() is an m count; a node already in the c_5 list is skipped,
            // and the same node may be added more than once.
            if (!(owner instanceof m)) {
                continue;
            }

            Node provider = m.c((m) selfLoop.c_4());
            if (selfLoopProviders.contains(provider)) {
                continue;
            }

            grouped.add(provider);
            if (BREAK_INSTRUCTION) {
                break;
            }
        }

        subtree.c(O.D, grouped);
    }
}
