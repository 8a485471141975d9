/*
 * Receives line segments one at a time.
 */
package app.routing;

import java.awt.geom.Line2D;

interface LineSink {
    void accept(Line2D line);
}
