/*
 * A cursor over edges: c_4() tells whether it is on an edge, c_7() gives that edge, r() moves on.
 */
package app.lookup;

import java.util.List;

public class t {
    private final List edges;
    private int position;

    public t(List edges) {
        this.edges = edges;
    }

    public boolean c_4() {
        return position < edges.size();
    }

    public h c_7() {
        return (h) edges.get(position);
    }

    public void r() {
        position++;
    }
}
