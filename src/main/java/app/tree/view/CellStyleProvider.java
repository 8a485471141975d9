/*
 * Gives the default style for a cell; a CellFactory that also is one supplies its cells' style.
 */
package app.tree.view;

import app.routing.Cell;
import app.routing.CellStyle;

public interface CellStyleProvider
{
   CellStyle styleOf(final Cell cell);
}
