/*
 * Creates the copy of a graph: the root graph, its nodes and edges, and the two copy steps.
 */
package c.r;

import java.util.Map;

public interface GraphCopyFactory {
    c.c.k createGraph();

    c.c.e createNode(c.c.k parent, c.c.e original);

    c.c.h createEdge(c.c.k parent, c.c.e source, c.c.e target, c.c.h original);

    void c(c.c.k root, c.c.k treeLineRoot);

    void c(c.c.k local, c.c.k original, Map nodeCopies, Map edgeCopies);
}
