/*
 * The handler slot of a RoutingConfiguration that is told when its profile is installed on a
 * provider.
 */
package app.routing;

public interface InstallListener {
    void profileInstalled(ProfileProvider provider);
}
