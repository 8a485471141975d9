/*
 * Gives the location of a port that has a fixed location; relative asks for it relative to the
 * port's node instead of in graph coordinates.
 */
package app.layout.router;

import c.o.PortDescription;

interface PortLocator {
    c.v.Point locate(PortDescription port, boolean relative);
}
