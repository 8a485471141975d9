/*
 * A cursor over nodes: c_4() tells whether it is on a node, c_9() gives that node, r() moves on.
 */
package app.lookup;

import java.util.List;

public class a {
    private final List nodes;
    private int position;

    public a(List nodes) {
        this.nodes = nodes;
    }

    public boolean c_4() {
        return position < nodes.size();
    }

    public e c_9() {
        return (e) nodes.get(position);
    }

    public void r() {
        position++;
    }
}
