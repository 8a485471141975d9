/*
 * The role of a layout that gives a cell's bounds and margins for drawing.
 */
package app.routing;

public interface TreeCellRenderer {
}
