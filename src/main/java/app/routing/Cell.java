/*
 * A positioned rectangle that may carry a style, a node of a group hierarchy, a size provider, and
 * stored CellBounds: a rectangle plus insets.
 */
package app.routing;

import app.geom.Insets;
import app.lookup.TreeNode;
import app.tree.view.CellBounds;

import java.awt.geom.Rectangle2D;

public class Cell {
    private double x;
    private double y;
    private double width;
    private double height;
    private CellStyle style;
    private TreeNode node;
    private SizeProvider sizeProvider;
    private CellBounds cellBounds;

    public Cell(double x, double y, double width, double height) {
        setBounds(x, y, width, height);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** 1 when the cell has a style, else 0. */
    public int getStyleCount() {
        return style == null ? 0 : 1;
    }

    public CellStyle getStyle() {
        return style;
    }

    public void setStyle(CellStyle style) {
        this.style = style;
    }

    public TreeNode getNode() {
        return node;
    }

    public void setNode(TreeNode node) {
        this.node = node;
    }

    public SizeProvider getSizeProvider() {
        return sizeProvider;
    }

    public void setSizeProvider(SizeProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    public CellBounds getCellBounds() {
        return cellBounds;
    }

    /** Stores the rectangle with the insets stored so far, zero when there are none. */
    public void setCellBounds(Rectangle2D bounds) {
        setCellBounds(bounds, cellBounds == null ? new Insets(0.0, 0.0, 0.0, 0.0) : cellBounds.getInsets());
    }

    public void setCellBounds(Rectangle2D bounds, Insets insets) {
        cellBounds = new CellBounds(bounds, insets);
    }
}
