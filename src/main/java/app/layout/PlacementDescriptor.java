/*
 * Describes where a label would rather be placed.
 */
package app.layout;

public class PlacementDescriptor {
}
