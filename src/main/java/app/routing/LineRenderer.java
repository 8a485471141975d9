/*
 * Draws each Line2D passed to the LineSink callback onto one fixed Graphics2D, using the stroke and
 * paint that Graphics2D currently holds.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineRenderer implements LineSink {
    private final LineSet outer;
    private final Graphics2D graphics;

    public void accept(Line2D line) {
        graphics.draw(line);
    }

    LineRenderer(LineSet outer, Graphics2D graphics) {
        this.outer = outer;
        this.graphics = graphics;
    }
}
