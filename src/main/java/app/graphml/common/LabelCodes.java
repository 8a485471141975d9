/*
 * Read-only maps from the text of label attributes to their Byte codes.
 */
package app.graphml.common;

import java.util.Map;

public final class LabelCodes {
    /** Model names; absolute (4) reads a position, offset (5) and side_offset (6) read x and y. */
    public static final Map MODEL_NAMES = Map.of(
            "center", (byte) 0, "absolute", (byte) 4, "offset", (byte) 5, "side_offset", (byte) 6);
    public static final Map MODEL_POSITIONS = Map.of(
            "center", (byte) 0, "source", (byte) 1, "target", (byte) 2);
    public static final Map PREFERRED_PLACEMENTS = Map.of(
            "anywhere", (byte) 0, "on_edge", (byte) 1, "beside_edge", (byte) 2);

    private LabelCodes() {
    }
}
