/*
 * Tests how TreeCellLayout sizes and places GraphCell objects: minimum size from the style and the
 * type's factory, insets and margins chosen by label position and mode, leaf growth that depends
 * on the dirty flag, group bounds taken from the children's realizers in a GroupIndex, and text
 * measuring that leaves the style as it found it. The nested Factory is registered in the
 * RealizerRegistry singleton under the type "box", so "box" cells can reach its shared style. Each
 * test builds its cells through the cell helper and reads the results back as rectangles.
 */
package app.tree.view;

import static org.junit.Assert.*;

import app.geom.Insets;
import app.geom.Size;
import app.lookup.TreeNode;
import app.routing.Cell;
import app.routing.CellFactory;
import app.routing.CellStyle;
import app.routing.EdgeRealizer;
import app.routing.NodeRealizer;
import app.routing.RealizerRegistry;

import java.awt.Font;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class TreeCellLayoutTest
{
   private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
   
   /**
    * styleOf ignores the cell and returns the same style object for every cell.
    */
   static class Factory implements CellFactory, CellStyleProvider
   {
      final CellStyle style = new CellStyle("", FONT);
      
      public CellStyle styleOf(final Cell cell)
      {
         return this.style;
      }
   }
   
   /**
    * Every cell starts at x 10 and y 10, as the first bounds check shows.
    */
   private static GraphCell cell(final String type, final CellStyle style)
   {
      final GraphCell cell = new GraphCell(type, 10, 10, 2, 2);
      cell.setStyle(style);
      return cell;
   }
   
   @Test
   public void laysOutACellFromItsTextAndFactoryStyle()
   {
      final Factory factory = new Factory();
      factory.style.setLabel(0, 8, 16);
      RealizerRegistry.getInstance().register("box", CellFactory.class, factory);
      final CellStyle style = new CellStyle("text", FONT);
      style.setMode((byte)4);
      style.setSize(40, 12);
      style.setLabel(116, 6, 3);
      final GraphCell cell = cell("box", style);
      cell.setMargins(new Insets(1, 2, 3, 4));
      final TreeCellLayout layout = new TreeCellLayout(true);
      
      layout.applyMinimumSize(cell);
      assertEquals(new Rectangle2D.Double(10, 10, 48, 16), new Rectangle2D.Double(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight()));
      assertEquals(48.0, layout.getMinimumSize(cell).getWidth(), 0);
      final Insets insets = layout.getInsets(cell);
      assertEquals(10.0, insets.right, 0);
      assertEquals(1.0, insets.top, 0);
      
      // Zero stored bounds with insets of 5 give node bounds (10, 10, 10, 10), and the outer
      // bounds are these grown by 5 on each side: (5, 5, 20, 20).
      cell.setCellBounds(new Rectangle2D.Double(0, 0, 0, 0), new Insets(5, 5, 5, 5));
      assertEquals(new Rectangle2D.Double(10, 10, 10, 10), layout.getNodeBounds(cell));
      assertEquals(new Rectangle2D.Double(5, 5, 20, 20), layout.getOuterBounds(cell));
      layout.setAutoSize(false);
      assertEquals(10.0, layout.getMinimumSize(cell).getWidth(), 0);
      
      // Only the cell's own or its factory's style clears the stored bounds, and only under autoSize.
      layout.resetBounds(cell, style);
      assertEquals(new Rectangle2D.Double(0, 0, 0, 0), cell.getCellBounds().getBounds());
      layout.setAutoSize(true);
      cell.setCellBounds(new Rectangle2D.Double(1, 1, 1, 1));
      layout.resetBounds(cell, new CellStyle("other", FONT));
      assertEquals(new Rectangle2D.Double(1, 1, 1, 1), cell.getCellBounds().getBounds());
      layout.resetBounds(cell, factory.style);
      assertEquals(new Rectangle2D.Double(0, 0, 0, 0), cell.getCellBounds().getBounds());
   }
   
   @Test
   public void labelPositionsAddSpaceUnlessTheModeSuppressesIt()
   {
      // position, then the expected top, left, bottom, right for modes 0 to 3
      final int[][] cases = {
         {101, 0, 0, 7, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0},
         {117, 7, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
         {116, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0},
         {115, 0, 5, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0},
         {100, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
      };
      // Each row holds a position followed by four groups of four values, one per mode, and index
      // 1 + 4 * mode selects the group. With setLabel(position, 5, 7), mode 0 puts 7 on top or
      // bottom and 5 on left or right, mode 1 keeps only the top and bottom amounts, mode 2 only
      // the left and right ones, mode 3 none, and position 100 adds nothing in any mode.
      final TreeCellLayout layout = new TreeCellLayout();
      for (final int[] c : cases)
      {
         for (int mode = 0; mode < 4; ++mode)
         {
            final CellStyle style = new CellStyle("", FONT);
            style.setLabel(c[0], 5, 7);
            style.setMode((byte)mode);
            final GraphCell cell = cell("plain", style);
            // Cells without margins of their own must give the same values from getInsets and
            // getMargins.
            for (final Insets insets : new Insets[] {layout.getInsets(cell), layout.getMargins(cell)})
            {
               assertArrayEquals(c[0] + "/" + mode, new double[] {c[1 + 4 * mode], c[2 + 4 * mode], c[3 + 4 * mode], c[4 + 4 * mode]},
                     new double[] {insets.top, insets.left, insets.bottom, insets.right}, 0);
            }
         }
      }
      // A plain Cell, not a GraphCell, gets no label space.
      assertEquals(0.0, layout.getInsets(new Cell(0, 0, 1, 1)).top, 0);
   }
   
   @Test
   public void leafGrowsOnlyToItsMinimumAndOnlyWhileDirty()
   {
      // A 10 by 40 leaf with a 30 by 20 minimum grows to width 30 and keeps its larger height of
      // 40.
      final GraphCell cell = cell("plain", null);
      cell.setBounds(0, 0, 10, 40);
      final Size[] minimum = {new Size(30, 20)};
      cell.setSizeProvider(() -> minimum[0]);
      final TreeCellLayout layout = new TreeCellLayout();
      layout.applyMinimumSize(cell);
      assertEquals(new Rectangle2D.Double(0, 0, 30, 40), new Rectangle2D.Double(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight()));
      // A new 50 by 50 minimum is ignored while the cell is clean; after setDirty the height
      // reaches 50.
      minimum[0] = new Size(50, 50);
      layout.applyMinimumSize(cell);
      assertEquals(30.0, cell.getWidth(), 0);
      cell.setDirty(true);
      layout.applyMinimumSize(cell);
      assertEquals(50.0, cell.getHeight(), 0);
      // Without a size provider or autoSize the minimum is 1 by 1.
      final GraphCell small = cell("plain", null);
      // A width of 0.5 rises to the 1 by 1 floor, while the height of 4 is kept.
      small.setBounds(0, 0, 0.5, 4);
      layout.applyMinimumSize(small);
      assertEquals(1.0, small.getWidth(), 0);
      assertEquals(4.0, small.getHeight(), 0);
   }
   
   @Test
   public void groupNodeBoundsAreItsChildrensBoundingBox()
   {
      // Realizers built from nulls act only as containers: the group sits in root, and its content
      // realizer holds a and b.
      final EdgeRealizer root = new EdgeRealizer(null, null, null);
      final EdgeRealizer content = new EdgeRealizer(null, null, null);
      final GroupIndex index = new GroupIndex(root);
      final TreeNode group = new TreeNode("group");
      index.add(group, root);
      index.setContent(group, content);
      final TreeNode a = new TreeNode("a");
      final TreeNode b = new TreeNode("b");
      index.add(a, content);
      index.add(b, content);
      content.setNodeRealizer(a, new NodeRealizer(new Rectangle2D.Double(10, 10, 5, 5)));
      content.setNodeRealizer(b, new NodeRealizer(new Rectangle2D.Double(30, 0, 10, 8)));
      final GraphCell cell = cell("plain", null);
      cell.setNode(group);
      final TreeCellLayout layout = new TreeCellLayout();
      
      // a covers x 10..15 and y 10..15, and b covers x 30..40 and y 0..8; their union is x 10..40
      // and y 0..15, which is (10, 0, 30, 15).
      assertEquals(new Rectangle2D.Double(10, 0, 30, 15), layout.getNodeBounds(cell));
      // A group takes its stored bounds grown by the stored insets.
      cell.setCellBounds(new Rectangle2D.Double(10, 10, 50, 20), new Insets(4, 2, 1, 3));
      layout.applyMinimumSize(cell);
      // (10, 10, 50, 20) grown by top 4, left 2, bottom 1 and right 3 gives x 8, y 6, width 50 + 2
      // + 3 = 55 and height 20 + 4 + 1 = 25.
      assertEquals(new Rectangle2D.Double(8, 6, 55, 25), new Rectangle2D.Double(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight()));
      cell.setFolded(true);
      // Folded, the group keeps the (8, 6) corner but reports a 5 by 5 size.
      assertEquals(new Rectangle2D.Double(8, 6, 5, 5), layout.getNodeBounds(cell));
   }
   
   @Test
   public void measuringInAnotherModeRestoresTheStyle()
   {
      final CellStyle style = new CellStyle("measured", FONT);
      // The natural text width is read before the mode and size change, so the measured width can
      // be compared with its ceiling; the later asserts check that mode, size and both auto flags
      // are back.
      final double textWidth = style.getWidth();
      style.setMode((byte)2);
      style.setSize(5, 6);
      style.setAutoWidth(true);
      style.setAutoHeight(false);
      final Dimension2D size = new TreeCellLayout().getTextSize(cell("plain", style));
      
      assertEquals(Math.ceil(textWidth), size.getWidth(), 0);
      assertEquals(2, style.getMode());
      assertEquals(5.0, style.getWidth(), 0);
      assertEquals(6.0, style.getHeight(), 0);
      assertTrue(style.isAutoWidth());
      assertFalse(style.isAutoHeight());
   }
}
