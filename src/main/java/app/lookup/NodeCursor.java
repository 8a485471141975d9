/*
 * A cursor over nodes: hasNext() tells whether it is on a node, next() gives that node without
 * moving, advance() moves on.
 */
package app.lookup;

import java.util.List;

public class NodeCursor {
    private final List nodes;
    private int position;

    public NodeCursor(List nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return position < nodes.size();
    }

    public Node next() {
        return (Node) nodes.get(position);
    }

    public void advance() {
        position++;
    }
}
