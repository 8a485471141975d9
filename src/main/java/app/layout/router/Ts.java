/*
* Builds, from a PortDescription, parallel arrays with one entry per mask: c8 values in T and
 * Direction values in v. A mask of 255 expands to four entries for masks 1, 2, 4 and 8, each with a
 * fixed Direction constant; any other mask gives one entry whose Direction comes from cI.v.
 */
package app.layout.router;

import c.o.Direction;
import c.o.PortDescription;
import c.v.Point;

class Ts {
    c8[] T;
    Direction[] v;
    private final cI owner;

    Ts(cI owner, PortDescription portInfo, T2 provider) {
        this.owner = owner;
        // The location is computed only when isFixed() is true, which is exactly when createStyle
        // reads it, so the null case never reaches location.getX() or location.getY().
        Point portLocation = portInfo.isFixed() ? provider.c(portInfo, false) : null;
        if (portInfo.getSideMask() == 255) {
            this.T = new c8[4];
            this.v = new Direction[4];
            this.T[0] = this.createStyle(1, portInfo.isFixed(), portLocation);
            this.v[0] = Direction.NORTH;
            this.T[1] = this.createStyle(2, portInfo.isFixed(), portLocation);
            this.v[1] = Direction.SOUTH;
            this.T[2] = this.createStyle(4, portInfo.isFixed(), portLocation);
            this.v[2] = Direction.EAST;
            this.T[3] = this.createStyle(8, portInfo.isFixed(), portLocation);
            this.v[3] = Direction.WEST;
            if (!c4.X) {
                return;
            }
        }

        this.T = new c8[]{this.createStyle(portInfo.getSideMask(), portInfo.isFixed(), portLocation)};
        this.v = new Direction[]{cI.v(portInfo.getDirection().getMask())};
    }

    /**
     * With sourcePort, masks 1 and 2 build a c8 at location.getX() with false, and masks 4 and 8
     * build one at location.getY() with true, each taking its third value from a different
     * cI.c(owner) getter; otherwise the c8 comes from cI.c(owner).c with an A constant. Any other
     * mask returns null.
     */
    private c8 createStyle(int styleMask, boolean sourcePort, Point location) {
        if (sourcePort) {
            if (styleMask == 1) {
                return new c8(location.getX(), location.getX(), cI.c(this.owner).C(), false);
            } else if (styleMask == 2) {
                return new c8(location.getX(), location.getX(), cI.c(this.owner).T_5(), false);
            } else if (styleMask == 4) {
                return new c8(location.getY(), location.getY(), cI.c(this.owner).r(), true);
            } else if (styleMask == 8) {
                return new c8(location.getY(), location.getY(), cI.c(this.owner).c_8(), true);
            }
        } else {
            if (styleMask == 1) {
                return cI.c(this.owner).c(A.T);
            }

            if (styleMask == 2) {
                return cI.c(this.owner).c(A.c_3);
            }

            if (styleMask == 4) {
                return cI.c(this.owner).c(A.C);
            }

            if (styleMask == 8) {
                return cI.c(this.owner).c(A.v);
            }
        }

        return null;
    }
}
