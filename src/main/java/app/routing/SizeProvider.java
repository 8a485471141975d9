/*
 * Gives the smallest size a cell may have.
 */
package app.routing;

import app.geom.Size;

public interface SizeProvider {
    Size getSize();
}
