/*
 * The default PathCalculator (kM) of a routing profile.
 */
package app.routing;

public class m0 implements kM {
}
