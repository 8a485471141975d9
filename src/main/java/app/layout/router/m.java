/*
 * The owner of an obstacle: a node, and the cell it was made for (null for the whole pass).
 */
package app.layout.router;

import app.lookup.e;

class m {
    private final e node;
    private final c7 cell;

    m(e node, c7 cell) {
        this.node = node;
        this.cell = cell;
    }

    static e c(m owner) {
        return owner.node;
    }
}
