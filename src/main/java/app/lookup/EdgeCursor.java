/*
 * A cursor over edges: hasNext() tells whether it is on an edge, next() gives that edge without
 * moving, advance() moves on.
 */
package app.lookup;

import java.util.List;

public class EdgeCursor {
    private final List edges;
    private int position;

    public EdgeCursor(List edges) {
        this.edges = edges;
    }

    public boolean hasNext() {
        return position < edges.size();
    }

    public Edge next() {
        return (Edge) edges.get(position);
    }

    public void advance() {
        position++;
    }
}
