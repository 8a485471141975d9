/*
 * A node of a graph with its out-edges and in-edges.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.List;

public class Node {
    final List out = new ArrayList();
    final List in = new ArrayList();

    public EdgeCursor getOutEdges() {
        return new EdgeCursor(out);
    }

    public EdgeCursor getInEdges() {
        return new EdgeCursor(in);
    }
}
