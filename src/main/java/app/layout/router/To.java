/*
 * Adds padded node rectangles to this.c_4(), and records for each c7 a node list under O.D that
 * Tm.containsTreeNode reads. c(ct, D) pads each node's bounds by the context margin plus the
 * node's Q insets; T(c7) gathers the nodes of the m-owned L entries that are not already in the
 * c_5 list.
 */
package app.layout.router;

import app.lookup.a;
import app.lookup.e;
import c.o.Q;
import c.o.ck;
import c.v.p;

import java.util.ArrayList;
import java.util.List;

class To extends Td {
    public void c(ct context, D pass) {
        boolean BREAK_INSTRUCTION = c4.X;
        super.c(context, pass);
        ck graph = context.c();
        double margin = context.c_5().v_4();
        // Nodes are scanned only when the margin is positive or Q.c(graph) is true, and a node is
        // registered only when there is a margin or its insets differ from Q.C. Example: bounds
        // 10, 20, 30, 40 with margin 5 and insets v 2, c 1, r 3, m 4 give 3, 14, 45, 55.
        if (margin > 0.0 || Q.c(graph)) {
            a nodes = graph.c_20();

            while (true) {
                if (nodes.c_4()) {
                    e node = nodes.c_9();
                    p bounds = graph.c_36(node);
                    Q insets = Q.c(graph, node);
                    if (margin > 0.0 || !Q.C.equals(insets)) {
                        p bBox = new p(
                                bounds.C() - margin - insets.v,
                                bounds.v() - margin - insets.c,
                                bounds.c() + 2.0 * margin + insets.v + insets.r,
                                bounds.T() + 2.0 * margin + insets.c + insets.m);
                        this.c_4().c(bBox, new m(node, null));
                    }

                    nodes.r();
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

            e provider = m.c((m) selfLoop.c_4());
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
