/*
 * Holds line segments and emits them to a LineSink; paint draws them on a Graphics2D through a
 * LineRenderer.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.List;

public class LineSet {
    private final List lines;

    public LineSet(List lines) {
        this.lines = lines;
    }

    void emit(LineSink sink) {
        for (Object line : lines) {
            sink.accept((Line2D) line);
        }
    }

    public void paint(Graphics2D graphics) {
        emit(new LineRenderer(this, graphics));
    }
}
