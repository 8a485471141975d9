/*
 * Makes the cells of one type name; RealizerRegistry keeps one per type name.
 */
package app.routing;

public interface CellFactory {
}
