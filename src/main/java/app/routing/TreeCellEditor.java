/*
 * The role of a layout that clears a cell's stored bounds when its style changes.
 */
package app.routing;

public interface TreeCellEditor {
}
