/*
 * An obstacle: a rectangle and its owner.
 */
package app.layout.router;

import c.v.Rect;

class Obstacle {
    final Rect bounds;
    private final Object owner;

    Obstacle(Rect bounds, Object owner) {
        this.bounds = bounds;
        this.owner = owner;
    }

    Object getOwner() {
        return owner;
    }
}
