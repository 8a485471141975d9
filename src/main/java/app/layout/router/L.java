/*
 * An obstacle: a rectangle and its owner c_4().
 */
package app.layout.router;

import c.v.Rect;

class L {
    final Rect bounds;
    private final Object owner;

    L(Rect bounds, Object owner) {
        this.bounds = bounds;
        this.owner = owner;
    }

    Object c_4() {
        return owner;
    }
}
