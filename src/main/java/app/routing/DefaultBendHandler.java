/*
 * The default BendHandler of a routing profile.
 */
package app.routing;

public class DefaultBendHandler implements BendHandler {
}
