/*
 * Gives the location of a port that has a fixed location; relative asks for it relative to the
 * port's node instead of in graph coordinates.
 */
package app.layout.router;

import c.o.PortDescription;

interface T2 {
    c.v.Point c(PortDescription port, boolean relative);
}
