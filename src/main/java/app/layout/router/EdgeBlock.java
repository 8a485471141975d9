/*
 * A block of edges that share a group descriptor at one node; equal blocks have the same node,
 * descriptor and flag (true for target groups). It keeps its edges, a distance, whether it was
 * scanned, and its entries both in order and as a set.
 */
package app.layout.router;

import app.lookup.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

class EdgeBlock {
    private final Node node;
    private final Object descriptor;
    private final boolean flag;
    private final List edges = new ArrayList();
    private final List entries = new ArrayList();
    private final Set entrySet = new HashSet();
    private double distance;
    private boolean scanned;

    EdgeBlock(Node node, Object descriptor, boolean flag) {
        this.node = node;
        this.descriptor = descriptor;
        this.flag = flag;
    }

    public boolean equals(Object other) {
        if (!(other instanceof EdgeBlock)) {
            return false;
        }
        EdgeBlock block = (EdgeBlock) other;
        return node == block.node && descriptor == block.descriptor && flag == block.flag;
    }

    public int hashCode() {
        return Objects.hash(System.identityHashCode(node), System.identityHashCode(descriptor), flag);
    }

    static List getEdges(EdgeBlock block) {
        return block.edges;
    }

    static void setDistance(EdgeBlock block, double distance) {
        block.distance = distance;
    }

    static double getDistance(EdgeBlock block) {
        return block.distance;
    }

    static boolean isScanned(EdgeBlock block) {
        return block.scanned;
    }

    static void setScanned(EdgeBlock block, boolean scanned) {
        block.scanned = scanned;
    }

    static List getEntries(EdgeBlock block) {
        return block.entries;
    }

    static Set getEntrySet(EdgeBlock block) {
        return block.entrySet;
    }

    void addEntry(CascadeEntry entry) {
        entries.add(entry);
        entrySet.add(entry);
    }

    void removeEntry(CascadeEntry entry) {
        entries.remove(entry);
        entrySet.remove(entry);
    }
}
