/*
 * The style of a cell's text: its font, a mode, a size that resetSize measures from the text or
 * setSize sets, auto-size flags, and the space a label takes (extent across, padding along) at a
 * position code.
 */
package app.routing;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class CellStyle {
    private final String text;
    private final Font font;
    private byte mode;
    private double width;
    private double height;
    private boolean autoWidth;
    private boolean autoHeight;
    private boolean label;
    private int position;
    private double extent;
    private double padding;

    public CellStyle(String text, Font font) {
        this.text = text;
        this.font = font;
        resetSize();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the size to the bounds of the text in the style's font. */
    public void resetSize() {
        Rectangle2D bounds = font.getStringBounds(text, new FontRenderContext(null, true, true));
        setSize(bounds.getWidth(), bounds.getHeight());
    }

    public boolean isAutoWidth() {
        return autoWidth;
    }

    public void setAutoWidth(boolean autoWidth) {
        this.autoWidth = autoWidth;
    }

    public boolean isAutoHeight() {
        return autoHeight;
    }

    public void setAutoHeight(boolean autoHeight) {
        this.autoHeight = autoHeight;
    }

    public boolean hasLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public double getExtent() {
        return extent;
    }

    public double getPadding() {
        return padding;
    }

    public void setLabel(int position, double extent, double padding) {
        this.label = true;
        this.position = position;
        this.extent = extent;
        this.padding = padding;
    }
}
