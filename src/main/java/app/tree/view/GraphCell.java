/*
 * A cell of a graph: it has a type name, margins, a folded state, and a dirty flag that marks it
 * for sizing; its insets are those of its stored CellBounds.
 */
package app.tree.view;

import app.geom.Insets;
import app.routing.Cell;

public class GraphCell extends Cell
{
   private final String typeName;
   private Insets margins = new Insets(0.0, 0.0, 0.0, 0.0);
   private boolean folded;
   private boolean dirty = true;
   
   public GraphCell(final String typeName, final double x, final double y, final double width, final double height)
   {
      super(x, y, width, height);
      this.typeName = typeName;
   }
   
   public String getTypeName()
   {
      return this.typeName;
   }
   
   public Insets getMargins()
   {
      return this.margins;
   }
   
   public void setMargins(final Insets margins)
   {
      this.margins = margins;
   }
   
   public boolean isFolded()
   {
      return this.folded;
   }
   
   public void setFolded(final boolean folded)
   {
      this.folded = folded;
   }
   
   public boolean isDirty()
   {
      return this.dirty;
   }
   
   public void setDirty(final boolean dirty)
   {
      this.dirty = dirty;
   }
   
   /**
    * The insets of the stored CellBounds, zero when none are stored.
    */
   public Insets getInsets()
   {
      return this.getCellBounds() == null ? new Insets(0.0, 0.0, 0.0, 0.0) : this.getCellBounds().getInsets();
   }
}
