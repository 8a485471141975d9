/*
 * The realizer of an edge, which also serves the edge's data entries by key and, as a parent of a
 * group hierarchy, holds child nodes and the realizers of those nodes.
 */
package app.routing;

import app.lookup.LookupEntry;
import app.lookup.NodeIterator;
import app.lookup.TreeNode;
import app.lookup.TreeParent;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EdgeRealizer extends Realizer implements TreeParent {
    private final Map entries = new HashMap();
    private final List children = new ArrayList();
    private final Map nodeRealizers = new HashMap();

    public EdgeRealizer(Point2D location, Point2D sourceEnd, Point2D targetEnd) {
        super(location, sourceEnd, targetEnd);
    }

    public LookupEntry getEntry(Object key) {
        return (LookupEntry) entries.get(key);
    }

    public void putEntry(Object key, LookupEntry entry) {
        entries.put(key, entry);
    }

    public NodeIterator getChildren() {
        return new NodeIterator(children);
    }

    /** The live list of the child nodes, for the hierarchy that arranges them. */
    public List getChildList() {
        return children;
    }

    public void setNodeRealizer(TreeNode node, NodeRealizer realizer) {
        nodeRealizers.put(node, realizer);
    }

    /** The realizer registered for the node on the parent that holds it. */
    public NodeRealizer getNodeRealizer(TreeNode node) {
        return (NodeRealizer) ((EdgeRealizer) node.getGroup()).nodeRealizers.get(node);
    }
}
