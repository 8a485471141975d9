/*
 * Makes data providers.
 */
package c.r;

import app.lookup.DataMap;

public final class Providers {
    private Providers() {
    }

    /** A new, empty writable provider. */
    public static DataMap createMap() {
        return new DataMap();
    }
}
