/*
 * A block of edges that share a group descriptor at one node; equal blocks have the same node,
 * descriptor and flag (true for target groups). It keeps its edges, a value, whether it was
 * scanned, and its entries both in order (c_5) and as a set (c_6).
 */
package app.layout.router;

import app.lookup.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

class cb {
    private final Node node;
    private final Object descriptor;
    private final boolean flag;
    private final List edges = new ArrayList();
    private final List entries = new ArrayList();
    private final Set entrySet = new HashSet();
    private double value;
    private boolean scanned;

    cb(Node node, Object descriptor, boolean flag) {
        this.node = node;
        this.descriptor = descriptor;
        this.flag = flag;
    }

    public boolean equals(Object other) {
        if (!(other instanceof cb)) {
            return false;
        }
        cb block = (cb) other;
        return node == block.node && descriptor == block.descriptor && flag == block.flag;
    }

    public int hashCode() {
        return Objects.hash(System.identityHashCode(node), System.identityHashCode(descriptor), flag);
    }

    static List c(cb block) {
        return block.edges;
    }

    static void c(cb block, double value) {
        block.value = value;
    }

    static double c_7(cb block) {
        return block.value;
    }

    static boolean c_4(cb block) {
        return block.scanned;
    }

    static void c(cb block, boolean scanned) {
        block.scanned = scanned;
    }

    static List c_5(cb block) {
        return block.entries;
    }

    static Set c_6(cb block) {
        return block.entrySet;
    }

    void T(E entry) {
        entries.add(entry);
        entrySet.add(entry);
    }

    void v(E entry) {
        entries.remove(entry);
        entrySet.remove(entry);
    }
}
