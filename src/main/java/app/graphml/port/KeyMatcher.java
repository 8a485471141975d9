/*
 * Tells whether a GraphML key element is declared for a scope.
 */
package app.graphml.port;

import org.w3c.dom.Element;

public final class KeyMatcher {
    private KeyMatcher() {
    }

    public static boolean matches(Element keyElement, String scope) {
        return scope.equals(keyElement.getAttribute("for"));
    }
}
