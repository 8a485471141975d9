/*
 * Draws each Line2D passed to the mv callback onto one fixed Graphics2D, using the stroke and
 * paint that Graphics2D currently holds.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineRenderer implements mv {
    private final kq outer;
    private final Graphics2D graphics;

    public void c(Line2D line) {
        graphics.draw(line);
    }

    LineRenderer(kq outer, Graphics2D graphics) {
        this.outer = outer;
        this.graphics = graphics;
    }
}
