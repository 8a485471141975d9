/*
 * Marker parameter of the ShapeOverlay constructor that C8 calls.
 */
package app.routing;

final class Cl {
    private Cl() {
    }
}
