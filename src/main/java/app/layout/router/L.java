/*
 * An obstacle: a rectangle and its owner c_4().
 */
package app.layout.router;

import c.v.p;

class L {
    final p bounds;
    private final Object owner;

    L(p bounds, Object owner) {
        this.bounds = bounds;
        this.owner = owner;
    }

    Object c_4() {
        return owner;
    }
}
