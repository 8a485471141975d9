/*
 * A cell of the routing grid: its bounds and attributes by key.
 */
package app.layout.router;

import c.v.Rect;

import java.util.HashMap;
import java.util.Map;

class c7 {
    private final Rect bounds;
    private final Map attributes = new HashMap();

    c7(Rect bounds) {
        this.bounds = bounds;
    }

    Rect getBounds() {
        return bounds;
    }

    Object c(Object key) {
        return attributes.get(key);
    }

    void c(Object key, Object value) {
        attributes.put(key, value);
    }
}
