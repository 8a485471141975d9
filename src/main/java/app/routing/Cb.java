/*
 * A handler slot of a routing profile (v1); ProfileRegistry keys the slot by this type.
 */
package app.routing;

public interface Cb {
}
