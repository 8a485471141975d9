/*
 * Receives line segments one at a time.
 */
package app.routing;

import java.awt.geom.Line2D;

interface mv {
    void c(Line2D line);
}
