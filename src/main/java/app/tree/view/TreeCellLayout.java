/*
 * Computes sizes, insets and bounds for cells: GraphCell instances get label-aware insets and,
 * with autoSize on, are kept at least as large as their measured text. Sizes come from stored
 * CellBounds (a rectangle plus insets) read through getOrCreateBounds and getInsetsOf. The text
 * size comes from the cell's style, switched to mode 0 for measuring when needed, plus the extent
 * and padding of the style its registered CellFactory supplies. Cells that are folded, or whose
 * node has no children or no group state, are treated as leaves and sized from a minimum rather
 * than their contents.
 */
package app.tree.view;

import app.geom.Insets;
import app.geom.Size;
import app.lookup.NodeIterator;
import app.lookup.TreeNode;
import app.routing.Cell;
import app.routing.CellFactory;
import app.routing.CellStyle;
import app.routing.EdgeRealizer;
import app.routing.RealizerRegistry;
import app.routing.SizeProvider;
import app.routing.TreeCellEditor;
import app.routing.TreeCellRenderer;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

public class TreeCellLayout implements CellLayout, TreeCellEditor, TreeCellRenderer
{
   /**
    * When true, minimum sizes and bounds also account for the measured text size, and resetBounds
    * clears stored bounds.
    */
   private boolean autoSize;
   
   public TreeCellLayout()
   {
      this(false);
   }
   
   public TreeCellLayout(final boolean autoSize)
   {
      this.autoSize = autoSize;
   }
   
   public boolean getAutoSize()
   {
      return this.autoSize;
   }
   
   public void setAutoSize(final boolean autoSize)
   {
      this.autoSize = autoSize;
   }
   
   /**
    * Returns true when the node has no group state or no children in it; a cell whose node is null
    * counts as true through getModelState.
    */
   private boolean hasHiddenChildren(final Cell cell)
   {
      final GroupIndex index = this.getModelState(cell);
      if (index == null)
      {
         return true;
      }
      final NodeIterator it = index.getChildren(cell.getNode());
      return !it.hasNext();
   }
   
   public void applyMinimumSize(final Cell cell)
   {
      if (!(cell instanceof GraphCell))
      {
         return;
      }
      final GraphCell gc = (GraphCell)cell;
      // The dirty flag gates the work, so repeated calls do nothing until the cell is marked dirty
      // again; it is cleared before any size change.
      if (!gc.isDirty())
      {
         return;
      }
      gc.setDirty(false);
      // Leaf-like cells only grow to the minimum: a 10 by 40 cell with minimum 30 by 20 becomes 30
      // by 40 at the same x and y, and a cell already large enough is untouched.
      if (gc.isFolded() || this.hasHiddenChildren(gc))
      {
         Size minSize = this.getPreferredSize(cell);
         // Without a SizeProvider the minimum is the text size under autoSize, else 1 by 1.
         if (minSize == null)
         {
            if (this.getAutoSize())
            {
               final Dimension2D textSize = this.getTextSize(gc);
               minSize = new Size(textSize.getWidth(), textSize.getHeight());
            }
            else
            {
               minSize = new Size(1.0, 1.0);
            }
         }
         double w = gc.getWidth();
         double h = gc.getHeight();
         boolean sizeChanged = false;
         if (w < minSize.getWidth())
         {
            w = minSize.getWidth();
            sizeChanged = true;
         }
         if (h < minSize.getHeight())
         {
            h = minSize.getHeight();
            sizeChanged = true;
         }
         if (sizeChanged)
         {
            gc.setBounds(gc.getX(), gc.getY(), w, h);
         }
         return;
      }
      // Other GraphCells take the stored bounds expanded by their insets.
      final Rectangle2D bounds = this.getBoundsWithInsets(cell);
      cell.setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
   }
   
   /**
    * Non-GraphCells return their own bounds. For a GraphCell the rectangle from getOrCreateBounds
    * is reset with setFrame to include the insets and then returned. Example: stored (10, 10, 50,
    * 20) with insets left 2, right 3, top 4, bottom 1 gives (8, 6, 55, 25). Under autoSize a wider
    * or taller text size replaces that width or height.
    */
   protected Rectangle2D getBoundsWithInsets(final Cell cell)
   {
      final double x = cell.getX();
      final double y = cell.getY();
      final double w = cell.getWidth();
      final double h = cell.getHeight();
      // Used only in the non-GraphCell case.
      final Rectangle2D bounds = new Rectangle2D.Double(x, y, w, h);
      if (cell instanceof GraphCell)
      {
         final GraphCell gc = (GraphCell)cell;
         final Insets insets = gc.getInsets();
         final Rectangle2D rect = this.getOrCreateBounds(cell);
         final double rx = rect.getX() - insets.left;
         final double ry = rect.getY() - insets.top;
         double rw;
         double rh;
         if (this.getAutoSize())
         {
            final Dimension2D textSize = this.getTextSize(gc);
            rw = Math.max(rect.getWidth() + insets.left + insets.right, textSize.getWidth());
            rh = Math.max(rect.getHeight() + insets.top + insets.bottom, textSize.getHeight());
         }
         else
         {
            rw = rect.getWidth() + insets.left + insets.right;
            rh = rect.getHeight() + insets.top + insets.bottom;
         }
         rect.setFrame(rx, ry, rw, rh);
         return rect;
      }
      return bounds;
   }
   
   /**
    * Returns 0 by 0 when the cell has no style. Modes 4 and 0 read the style's current size. Any
    * other mode is measured after a temporary switch to mode 0 and a size reset, and the mode and
    * stored size are then written back.
    */
   protected Dimension2D getTextSize(final Cell cell)
   {
      final Dimension d = new Dimension();
      if (cell.getStyleCount() > 0)
      {
         final CellStyle style = cell.getStyle();
         final int mode = style.getMode();
         double w = 0.0;
         double h = 0.0;
         if (mode == 4)
         {
            w = style.getWidth();
            h = style.getHeight();
         }
         else if (mode != 0)
         {
            // measure in mode 0, then restore the previous state
            final boolean autoW = style.isAutoWidth();
            final boolean autoH = style.isAutoHeight();
            final double bw = style.getWidth();
            final double bh = style.getHeight();
            style.setMode((byte)0);
            style.resetSize();
            w = style.getWidth();
            h = style.getHeight();
            style.setMode((byte)mode);
            style.setSize(bw, bh);
            style.setAutoWidth(autoW);
            style.setAutoHeight(autoH);
         }
         else
         {
            w = style.getWidth();
            h = style.getHeight();
         }
         double ew = 0.0;
         double eh = 0.0;
         // Width gains the extent of the factory's default style, and height becomes at least its
         // padding: text 40 by 12 with extent 8 and padding 16 gives 48 by 16.
         if (cell instanceof GraphCell)
         {
            final GraphCell gc = (GraphCell)cell;
            final String type = gc.getTypeName();
            final CellFactory factory = (CellFactory)RealizerRegistry.getInstance().get(type, CellFactory.class);
            if (factory instanceof CellStyleProvider)
            {
               final CellStyleProvider provider = (CellStyleProvider)factory;
               final CellStyle defaultStyle = provider.styleOf(cell);
               if (defaultStyle != null)
               {
                  ew = defaultStyle.getExtent();
                  eh = defaultStyle.getPadding();
               }
            }
         }
         // java.awt.Dimension stores ints and its double setSize rounds each value up, so 48.2 by
         // 15.5 becomes 49 by 16.
         d.setSize(w + ew, Math.max(h, eh));
      }
      return d;
   }
   
   /**
    * Grows the node bounds by the stored insets on every side, so (5, 5, 90, 40) with insets of 5
    * gives (0, 0, 100, 50). A null from getNodeBounds is returned unchanged.
    */
   public Rectangle2D getOuterBounds(final Cell cell)
   {
      final Rectangle2D bounds = this.getNodeBounds(cell);
      final Insets insets = this.getInsetsOf(cell);
      if (bounds != null)
      {
         bounds.setFrame(bounds.getX() - insets.left, bounds.getY() - insets.top, bounds.getWidth() + insets.left + insets.right, bounds.getHeight() + insets.top + insets.bottom);
      }
      return bounds;
   }
   
   /**
    * A leaf-like GraphCell yields a rectangle at its origin sized to the inset sums. A group node
    * with children yields the rectangle passed to each child's realizer. Any other GraphCell
    * yields its bounds shrunk by the insets, so (0, 0, 100, 50) with insets 5 gives (5, 5, 90,
    * 40). Non-GraphCells return their own bounds.
    */
   public Rectangle2D getNodeBounds(final Cell cell)
   {
      if (cell instanceof GraphCell)
      {
         final GraphCell gc = (GraphCell)cell;
         final Insets insets = this.getInsetsOf(gc);
         if (gc.isFolded() || this.hasHiddenChildren(gc))
         {
            return new Rectangle2D.Double(cell.getX(), cell.getY(), insets.left + insets.right, insets.top + insets.bottom);
         }
         // Starts at -1 in every field and is handed to setNodeBounds for each child.
         final Rectangle2D.Double r = new Rectangle2D.Double(-1.0, -1.0, -1.0, -1.0);
         final GroupIndex state = this.getModelState(cell);
         if (state != null)
         {
            final TreeNode node = gc.getNode();
            // The node's group is cast to EdgeRealizer, so this path requires the group to be one.
            final EdgeRealizer group = (EdgeRealizer)node.getGroup();
            if (state.isGroupNode(node) && state.getChildren(node).size() > 0)
            {
               final NodeIterator it = state.getChildren(node);
               while (it.hasNext())
               {
                  this.setNodeBounds(group, it.next(), r);
                  it.advance();
               }
               return r;
            }
         }
         return new Rectangle2D.Double(cell.getX() + insets.left, cell.getY() + insets.top, cell.getWidth() - insets.left - insets.right, cell.getHeight() - insets.top - insets.bottom);
      }
      return new Rectangle2D.Double(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight());
   }
   
   /**
    * Protected, so subclasses can change how a child's bounds are applied.
    */
   protected void setNodeBounds(final EdgeRealizer group, final TreeNode node, final Rectangle2D r)
   {
      group.getNodeRealizer(node).setBounds(r);
   }
   
   /**
    * Adds label space to the cell's margins. Positions 101, 119 and 120 add padding at the bottom;
    * 102, 117 and 118 add padding at the top; 116 adds extent on the right and 115 on the left.
    * Mode 3 suppresses all of these, mode 2 only top and bottom, mode 1 only left and right, and
    * other positions add nothing.
    */
   public Insets getInsets(final Cell cell)
   {
      if (cell instanceof GraphCell)
      {
         final GraphCell gc = (GraphCell)cell;
         double top = 0.0;
         double bottom = 0.0;
         double left = 0.0;
         double right = 0.0;
         if (gc.getStyleCount() > 0)
         {
            final CellStyle style = gc.getStyle();
            if (style.hasLabel())
            {
               switch (style.getPosition())
               {
                  case 101:
                  case 119:
                  case 120:
                     if (style.getMode() == 2 || style.getMode() == 3)
                     {
                        break;
                     }
                     bottom = style.getPadding();
                     break;
                  case 116:
                     if (style.getMode() == 1 || style.getMode() == 3)
                     {
                        break;
                     }
                     right = style.getExtent();
                     break;
                  case 115:
                     if (style.getMode() == 1 || style.getMode() == 3)
                     {
                        break;
                     }
                     left = style.getExtent();
                     break;
                  case 102:
                  case 117:
                  case 118:
                     if (style.getMode() == 2 || style.getMode() == 3)
                     {
                        break;
                     }
                     top = style.getPadding();
                     break;
               }
            }
         }
         final Insets margins = gc.getMargins();
         return new Insets(margins.top + top, margins.left + left, margins.bottom + bottom, margins.right + right);
      }
      // Non-GraphCells have zero insets.
      return new Insets(0.0, 0.0, 0.0, 0.0);
   }
   
   /**
    * Computes the same sum as getInsets, margins plus label space, by the same position and mode
    * rules.
    */
   public Insets getMargins(final Cell cell)
   {
      if (cell instanceof GraphCell)
      {
         final GraphCell gc = (GraphCell)cell;
         double top = 0.0;
         double bottom = 0.0;
         double left = 0.0;
         double right = 0.0;
         if (gc.getStyleCount() > 0)
         {
            final CellStyle style = gc.getStyle();
            if (style.hasLabel())
            {
               switch (style.getPosition())
               {
                  case 101:
                  case 119:
                  case 120:
                     if (style.getMode() == 2 || style.getMode() == 3)
                     {
                        break;
                     }
                     bottom = style.getPadding();
                     break;
                  case 116:
                     if (style.getMode() == 1 || style.getMode() == 3)
                     {
                        break;
                     }
                     right = style.getExtent();
                     break;
                  case 115:
                     if (style.getMode() == 1 || style.getMode() == 3)
                     {
                        break;
                     }
                     left = style.getExtent();
                     break;
                  case 102:
                  case 117:
                  case 118:
                     if (style.getMode() == 2 || style.getMode() == 3)
                     {
                        break;
                     }
                     top = style.getPadding();
                     break;
               }
            }
         }
         final Insets margins = gc.getMargins();
         return new Insets(margins.top + top, margins.left + left, margins.bottom + bottom, margins.right + right);
      }
      return new Insets(0.0, 0.0, 0.0, 0.0);
   }
   
   /**
    * Null for a cell without a node; otherwise what GroupIndex.of returns for the node's group.
    */
   protected GroupIndex getModelState(final Cell cell)
   {
      final TreeNode node = cell.getNode();
      return (node == null) ? null : GroupIndex.of(node.getGroup());
   }
   
   /**
    * Acts only under autoSize, replacing the stored bounds with an empty rectangle at the origin.
    * For a GraphCell this happens only when style is the cell's current style or its CellFactory's
    * default style; any other style is ignored. Non-GraphCells are always cleared.
    */
   public void resetBounds(final Cell cell, final CellStyle style)
   {
      if (this.getAutoSize())
      {
         if (cell instanceof GraphCell)
         {
            final GraphCell gc = (GraphCell)cell;
            final String type = gc.getTypeName();
            final CellFactory factory = (CellFactory)RealizerRegistry.getInstance().get(type, CellFactory.class);
            CellStyle defaultStyle = null;
            if (factory instanceof CellStyleProvider)
            {
               final CellStyleProvider provider = (CellStyleProvider)factory;
               defaultStyle = provider.styleOf(cell);
            }
            if (style != cell.getStyle() && (defaultStyle == null || style != defaultStyle))
            {
               return;
            }
         }
         cell.setCellBounds(new Rectangle2D.Double());
      }
   }
   
   /**
    * The base minimum is the stored inset sum per axis. Under autoSize the text size can raise it,
    * so insets 4 wide and 6 high with text 30 by 2 give 30 by 6. Without autoSize a folded
    * GraphCell returns 1 by 1, ignoring insets.
    */
   public Size getMinimumSize(final Cell cell)
   {
      final Insets insets = this.getInsetsOf(cell);
      final double w = insets.left + insets.right;
      final double h = insets.top + insets.bottom;
      Size result;
      if (this.getAutoSize())
      {
         final Dimension2D textSize = this.getTextSize(cell);
         result = new Size(Math.max(w, textSize.getWidth()), Math.max(h, textSize.getHeight()));
      }
      else
      {
         if (cell instanceof GraphCell && ((GraphCell)cell).isFolded())
         {
            return new Size(1.0, 1.0);
         }
         result = new Size(w, h);
      }
      return result;
   }
   
   public Size getMaximumSize(final Cell cell)
   {
      // Integer.MAX_VALUE is widened to double and used on both axes.
      return new Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
   }
   
   /**
    * When the cell has no CellBounds, creates a rectangle at (0, 0) with width and height -1 and
    * stores it with setCellBounds; otherwise returns the stored rectangle.
    */
   private Rectangle2D getOrCreateBounds(final Cell cell)
   {
      final CellBounds info = cell.getCellBounds();
      if (info == null)
      {
         final Rectangle2D bounds = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);
         cell.setCellBounds(bounds);
         return bounds;
      }
      return info.getBounds();
   }
   
   /**
    * Reads the stored CellBounds insets, not the style-derived ones from getInsets, and gives zero
    * on every side when none are stored.
    */
   private Insets getInsetsOf(final Cell cell)
   {
      final CellBounds info = cell.getCellBounds();
      if (info == null)
      {
         return new Insets(0.0, 0.0, 0.0, 0.0);
      }
      return info.getInsets();
   }
   
   /**
    * Null when the cell has no SizeProvider, which makes applyMinimumSize fall back to the text
    * size or 1 by 1.
    */
   private Size getPreferredSize(final Cell cell)
   {
      final SizeProvider provider = cell.getSizeProvider();
      if (provider == null)
      {
         return null;
      }
      return provider.getSize();
   }
}
