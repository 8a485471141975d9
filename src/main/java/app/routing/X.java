/*
 * The default BendHandler (m1) of a routing profile.
 */
package app.routing;

public class X implements m1 {
}
