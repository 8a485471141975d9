/*
 * The owner of an obstacle: a node. The cell argument, null for obstacles of the whole pass, is
 * not read by anything here.
 */
package app.layout.router;

import app.lookup.Node;

class ObstacleOwner {
    private final Node node;

    ObstacleOwner(Node node, GridCell cell) {
        this.node = node;
    }

    static Node nodeOf(ObstacleOwner owner) {
        return owner.node;
    }
}
