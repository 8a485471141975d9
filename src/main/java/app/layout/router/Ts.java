/*
 * Builds, from a TI port description, parallel arrays with one entry per mask: c8 values in T and
 * c7 values in v. A mask of 255 expands to four entries for masks 1, 2, 4 and 8, each with a fixed
 * c7 constant; any other mask gives one entry whose c7 comes from cI.v.
 */
package app.layout.router;

import c.o.TI;
import c.o.c7;
import c.v.l;

class Ts {
    c8[] T;
    c7[] v;
    private final cI owner;

    Ts(cI owner, TI portInfo, T2 provider) {
        this.owner = owner;
        // The location is computed only when c_4() is true, which is exactly when createStyle
        // reads it, so the null case never reaches location.c() or location.T().
        l portLocation = portInfo.c_4() ? provider.c(portInfo, false) : null;
        if (portInfo.c() == 255) {
            this.T = new c8[4];
            this.v = new c7[4];
            this.T[0] = this.createStyle(1, portInfo.c_4(), portLocation);
            this.v[0] = c7.c;
            this.T[1] = this.createStyle(2, portInfo.c_4(), portLocation);
            this.v[1] = c7.v;
            this.T[2] = this.createStyle(4, portInfo.c_4(), portLocation);
            this.v[2] = c7.r;
            this.T[3] = this.createStyle(8, portInfo.c_4(), portLocation);
            this.v[3] = c7.T;
            if (!c4.X) {
                return;
            }
        }

        this.T = new c8[]{this.createStyle(portInfo.c(), portInfo.c_4(), portLocation)};
        this.v = new c7[]{cI.v(portInfo.c_7().c())};
    }

    /**
     * With sourcePort, masks 1 and 2 build a c8 at location.c() with false, and masks 4 and 8
     * build one at location.T() with true, each taking its third value from a different
     * cI.c(owner) getter; otherwise the c8 comes from cI.c(owner).c with an A constant. Any other
     * mask returns null.
     */
    private c8 createStyle(int styleMask, boolean sourcePort, l location) {
        if (sourcePort) {
            if (styleMask == 1) {
                return new c8(location.c(), location.c(), cI.c(this.owner).C(), false);
            } else if (styleMask == 2) {
                return new c8(location.c(), location.c(), cI.c(this.owner).T_5(), false);
            } else if (styleMask == 4) {
                return new c8(location.T(), location.T(), cI.c(this.owner).r(), true);
            } else if (styleMask == 8) {
                return new c8(location.T(), location.T(), cI.c(this.owner).c_8(), true);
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
