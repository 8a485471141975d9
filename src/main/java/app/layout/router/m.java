/*
 * The owner of an obstacle: a node. The cell argument, null for obstacles of the whole pass, is
 * not read by anything here.
 */
package app.layout.router;

import app.lookup.Node;

class m {
    private final Node node;

    m(Node node, c7 cell) {
        this.node = node;
    }

    static Node c(m owner) {
        return owner.node;
    }
}
