/*
 * Holds line segments and emits them to an mv; paint draws them on a Graphics2D through a
 * LineRenderer.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.List;

public class kq {
    private final List lines;

    public kq(List lines) {
        this.lines = lines;
    }

    void emit(mv sink) {
        for (Object line : lines) {
            sink.c((Line2D) line);
        }
    }

    public void paint(Graphics2D graphics) {
        emit(new LineRenderer(this, graphics));
    }
}
