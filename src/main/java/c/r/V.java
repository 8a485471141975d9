/*
 * Makes data providers.
 */
package c.r;

import app.lookup.Z;

public final class V {
    private V() {
    }

    /** A new, empty writable provider. */
    public static Z c_9() {
        return new Z();
    }
}
