/*
 * One pass of the router over the obstacles.
 */
package app.layout.router;

class RoutingPass {
}
