/*
 * Marker parameter of the ShapeOverlay constructor that ShapePainter calls.
 */
package app.routing;

final class ShapeOverlayAccess {
    private ShapeOverlayAccess() {
    }
}
