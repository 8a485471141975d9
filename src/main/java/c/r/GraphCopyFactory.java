/*
 * Creates the copy of a graph: the root graph, its nodes and edges, and the two copy steps.
 */
package c.r;

import java.util.Map;

public interface GraphCopyFactory {
    c.c.Graph createGraph();

    c.c.Node createNode(c.c.Graph parent, c.c.Node original);

    c.c.h createEdge(c.c.Graph parent, c.c.Node source, c.c.Node target, c.c.h original);

    void c(c.c.Graph root, c.c.Graph treeLineRoot);

    void c(c.c.Graph local, c.c.Graph original, Map nodeCopies, Map edgeCopies);
}
