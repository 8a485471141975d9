/*
 * Values of the for attribute of a GraphML key element.
 */
package app.graphml.port;

public final class KeyScopes {
    public static final String EDGE = "edge";

    private KeyScopes() {
    }
}
