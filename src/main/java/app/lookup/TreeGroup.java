/*
 * Nodes that a change put under one owner, such as the nodes moved into a parent.
 */
package app.lookup;

import java.util.List;

public class TreeGroup {
    private final List children;
    private final Object owner;

    public TreeGroup(List children, Object owner) {
        this.children = children;
        this.owner = owner;
    }

    public NodeIterator getChildIterator() {
        return new NodeIterator(children);
    }

    public Object getOwner() {
        return owner;
    }
}
