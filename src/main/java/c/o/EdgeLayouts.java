/*
 * Works on edge layouts.
 */
package c.o;

import java.util.Collections;
import java.util.List;

public final class EdgeLayouts {
    private EdgeLayouts() {
    }

    /** Reverses the layout's bend points, as for a reversed edge. */
    public static void reverse(List layout) {
        Collections.reverse(layout);
    }
}
