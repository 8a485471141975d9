/*
 * A cursor over a list of nodes: next() gives the current node without moving, advance() moves on.
 */
package app.lookup;

import java.util.List;

public class NodeIterator {
    private final List nodes;
    private int position;

    public NodeIterator(List nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return position < nodes.size();
    }

    public TreeNode next() {
        return (TreeNode) nodes.get(position);
    }

    public void advance() {
        position++;
    }

    public int size() {
        return nodes.size();
    }
}
