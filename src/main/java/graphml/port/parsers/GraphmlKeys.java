/*
 * Keys of the read-context properties that the handlers share.
 */
package graphml.port.parsers;

public final class GraphmlKeys {
    /** The realizer whose element is being read. */
    public static final String REALIZER = "REALIZER";

    private GraphmlKeys() {
    }
}
