/*
 * The handler slot of a routing profile (v1) that is told when its profile is installed on a
 * provider.
 */
package app.routing;

public interface rK {
    void c(Tc provider);
}
