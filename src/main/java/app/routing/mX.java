/*
 * Marker parameter of the ProfileRegistry constructor that Tc calls.
 */
package app.routing;

final class mX {
    private mX() {
    }
}
