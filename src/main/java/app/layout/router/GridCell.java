/*
 * A cell of the routing grid: its bounds and attributes by key.
 */
package app.layout.router;

import c.v.Rect;

import java.util.HashMap;
import java.util.Map;

class GridCell {
    private final Rect bounds;
    private final Map attributes = new HashMap();

    GridCell(Rect bounds) {
        this.bounds = bounds;
    }

    Rect getBounds() {
        return bounds;
    }

    Object getAttribute(Object key) {
        return attributes.get(key);
    }

    void setAttribute(Object key, Object value) {
        attributes.put(key, value);
    }
}
