/*
 * The owner of an obstacle: a node. The cell argument, null for obstacles of the whole pass, is
 * not read by anything here.
 */
package app.layout.router;

import app.lookup.e;

class m {
    private final e node;

    m(e node, c7 cell) {
        this.node = node;
    }

    static e c(m owner) {
        return owner.node;
    }
}
