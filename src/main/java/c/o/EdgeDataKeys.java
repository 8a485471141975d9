/*
 * Keys of edge providers: the source and target group descriptors, and the first and second edge
 * data.
 */
package c.o;

public final class EdgeDataKeys {
    public static final Object SOURCE_GROUP_DESCRIPTOR = "source group descriptor";
    public static final Object TARGET_GROUP_DESCRIPTOR = "target group descriptor";
    public static final Object FIRST_EDGE_DATA = "first edge data";
    public static final Object SECOND_EDGE_DATA = "second edge data";

    private EdgeDataKeys() {
    }
}
