/*
 * A router stage that keeps the obstacles of a pass. c_4() is the store: c(rect, owner) adds an
 * obstacle, v(cell) gives the obstacles that overlap a cell, and c_5(cell) the nodes already
 * listed for the cell under O.C.
 */
package app.layout.router;

import c.v.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Td {
    private final List obstacles = new ArrayList();

    /** Starts a pass with no obstacles. */
    public void c(ct context, D pass) {
        obstacles.clear();
    }

    Td c_4() {
        return this;
    }

    void c(Rect bounds, m owner) {
        obstacles.add(new L(bounds, owner));
    }

    List v(c7 cell) {
        List covering = new ArrayList();
        for (Object obstacle : obstacles) {
            if (Rect.intersects(((L) obstacle).bounds, cell.getBounds())) {
                covering.add(obstacle);
            }
        }
        return covering;
    }

    List c_5(c7 cell) {
        List listed = (List) cell.c(O.C);
        return listed == null ? Collections.EMPTY_LIST : listed;
    }
}
