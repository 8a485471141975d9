/*
 * Builds, from a PortDescription, parallel arrays with one entry per mask: PortCandidate values in
 * candidates and Direction values in directions. A mask of 255 expands to four entries for masks 1,
 * 2, 4 and 8, each with a fixed Direction constant; any other mask gives one entry whose Direction
 * comes from PortNode.directionOf.
 */
package app.layout.router;

import c.o.Direction;
import c.o.PortDescription;
import c.v.Point;

class PortCandidates {
    PortCandidate[] candidates;
    Direction[] directions;
    private final PortNode owner;

    PortCandidates(PortNode owner, PortDescription portInfo, PortLocator locator) {
        this.owner = owner;
        // The location is computed only when isFixed() is true, which is exactly when
        // createCandidate reads it, so the null case never reaches location.getX() or
        // location.getY().
        Point portLocation = portInfo.isFixed() ? locator.locate(portInfo, false) : null;
        if (portInfo.getSideMask() == 255) {
            this.candidates = new PortCandidate[4];
            this.directions = new Direction[4];
            this.candidates[0] = this.createCandidate(1, portInfo.isFixed(), portLocation);
            this.directions[0] = Direction.NORTH;
            this.candidates[1] = this.createCandidate(2, portInfo.isFixed(), portLocation);
            this.directions[1] = Direction.SOUTH;
            this.candidates[2] = this.createCandidate(4, portInfo.isFixed(), portLocation);
            this.directions[2] = Direction.EAST;
            this.candidates[3] = this.createCandidate(8, portInfo.isFixed(), portLocation);
            this.directions[3] = Direction.WEST;
            if (!RouterValues.BREAK_INSTRUCTION) {
                return;
            }
        }

        this.candidates = new PortCandidate[]{this.createCandidate(portInfo.getSideMask(), portInfo.isFixed(), portLocation)};
        this.directions = new Direction[]{PortNode.directionOf(portInfo.getDirection().getMask())};
    }

    /**
     * With sourcePort, masks 1 and 2 build a PortCandidate at location.getX() with false, and masks
     * 4 and 8 build one at location.getY() with true, each taking its third value from a different
     * getter of the owner's NodeSides; otherwise the candidate comes from NodeSides.spanning with a
     * NodeSide constant. Any other mask returns null.
     */
    private PortCandidate createCandidate(int mask, boolean sourcePort, Point location) {
        if (sourcePort) {
            if (mask == 1) {
                return new PortCandidate(location.getX(), location.getX(), PortNode.sidesOf(this.owner).getTop(), false);
            } else if (mask == 2) {
                return new PortCandidate(location.getX(), location.getX(), PortNode.sidesOf(this.owner).getBottom(), false);
            } else if (mask == 4) {
                return new PortCandidate(location.getY(), location.getY(), PortNode.sidesOf(this.owner).getRight(), true);
            } else if (mask == 8) {
                return new PortCandidate(location.getY(), location.getY(), PortNode.sidesOf(this.owner).getLeft(), true);
            }
        } else {
            if (mask == 1) {
                return PortNode.sidesOf(this.owner).spanning(NodeSide.T);
            }

            if (mask == 2) {
                return PortNode.sidesOf(this.owner).spanning(NodeSide.c_3);
            }

            if (mask == 4) {
                return PortNode.sidesOf(this.owner).spanning(NodeSide.C);
            }

            if (mask == 8) {
                return PortNode.sidesOf(this.owner).spanning(NodeSide.v);
            }
        }

        return null;
    }
}
