/*
 * The role of a layout that gives cells their sizes and insets.
 */
package app.tree.view;

interface CellLayout
{
}
