/*
 * Marker parameter of the ProfileRegistry constructor that ProfileProvider calls.
 */
package app.routing;

final class ProfileRegistryAccess {
    private ProfileRegistryAccess() {
    }
}
