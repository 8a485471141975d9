/*
 * Stored bounds of a cell: a rectangle plus insets.
 */
package app.tree.view;

import app.geom.Insets;

import java.awt.geom.Rectangle2D;

/**
 * Pairs a rectangle with insets, both fixed at construction and returned as given;
 * GraphCell.getInsets reads its insets from the CellBounds stored for it.
 */
public class CellBounds
{
   private final Rectangle2D bounds;
   private final Insets insets;
   
   public CellBounds(final Rectangle2D bounds, final Insets insets)
   {
      this.bounds = bounds;
      this.insets = insets;
   }
   
   public Rectangle2D getBounds()
   {
      return this.bounds;
   }
   
   public Insets getInsets()
   {
      return this.insets;
   }
}
