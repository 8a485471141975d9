/*
 * Something that paints itself and tells the area it covers.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Paintable {
    void paint(Graphics2D graphics);

    Rectangle getBounds();
}
