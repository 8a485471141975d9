/*
 * A handler slot of a RoutingConfiguration; ProfileRegistry keys the slot by this type.
 */
package app.routing;

public interface CK {
}
