/*
 * Lookup keys for the side constraints and group ids of an edge's two ends.
 */
package app.layout;

public final class PortConstraintKeys {
    public static final Object SOURCE_PORT_CONSTRAINT = "SOURCE_PORT_CONSTRAINT";
    public static final Object SOURCE_GROUP_ID = "SOURCE_GROUP_ID";
    public static final Object TARGET_PORT_CONSTRAINT = "TARGET_PORT_CONSTRAINT";
    public static final Object TARGET_GROUP_ID = "TARGET_GROUP_ID";

    private PortConstraintKeys() {
    }
}
