/*
 * A router stage that keeps the obstacles of a pass. getStore() is the store: addObstacle adds an
 * obstacle, obstaclesAt(cell) gives the obstacles that overlap a cell, and listedNodes(cell) the
 * nodes already listed for the cell under LISTED_NODES.
 */
package app.layout.router;

import c.v.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ObstacleStage {
    private final List obstacles = new ArrayList();

    /** Starts a pass with no obstacles. */
    public void startPass(RoutingContext context, RoutingPass pass) {
        obstacles.clear();
    }

    ObstacleStage getStore() {
        return this;
    }

    void addObstacle(Rect bounds, ObstacleOwner owner) {
        obstacles.add(new Obstacle(bounds, owner));
    }

    List obstaclesAt(GridCell cell) {
        List covering = new ArrayList();
        for (Object obstacle : obstacles) {
            if (Rect.intersects(((Obstacle) obstacle).bounds, cell.getBounds())) {
                covering.add(obstacle);
            }
        }
        return covering;
    }

    List listedNodes(GridCell cell) {
        List listed = (List) cell.getAttribute(CellKeys.LISTED_NODES);
        return listed == null ? Collections.EMPTY_LIST : listed;
    }
}
