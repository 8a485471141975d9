/*
 * The default PathCalculator of a routing profile.
 */
package app.routing;

public class DefaultPathCalculator implements PathCalculator {
}
