/*
 * Checks NodeObstacleStage turning node bounds, grown by insets and margin, into obstacles and
 * covering nodes; PortCandidates expanding a port description into one candidate per allowed side;
 * and BoxOrder sorting.
 */
package app.layout.router;

import static org.junit.Assert.*;

import app.lookup.DataMap;
import app.lookup.Node;
import c.o.Graph;
import c.o.NodeInsets;
import c.o.PortDescription;
import c.r.Providers;
import c.v.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RouterStagesTest {
    private final Graph graph = new Graph();
    /**
     * Spans -100 to 200 on both axes, enough to reach every obstacle here, grown ones included, so
     * obstaclesAt returns all of them.
     */
    private final GridCell everywhere = new GridCell(new Rect(-100, -100, 300, 300));

    private List obstacleBounds(NodeObstacleStage stage) {
        List bounds = new ArrayList();
        for (Object obstacle : stage.getStore().obstaclesAt(everywhere)) {
            Rect r = ((Obstacle) obstacle).bounds;
            bounds.add(Arrays.asList(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
        }
        return bounds;
    }

    @Test
    public void nodesBecomePaddedObstaclesListedPerCell() {
        Node padded = graph.createNode(new Rect(10, 20, 30, 40));
        Node plain = graph.createNode(new Rect(100, 100, 10, 10));
        DataMap insets = Providers.createMap();
        insets.set(padded, new NodeInsets(2, 1, 3, 4));
        graph.setProvider(NodeInsets.KEY, insets);
        NodeObstacleStage stage = new NodeObstacleStage();
        // With margin 5, padded Rect(10, 20, 30, 40) with insets left 2, top 1, right 3, bottom 4
        // gives x 10 - 2 - 5 = 3, y 20 - 1 - 5 = 14, width 30 + 2 + 3 + 10 = 45, height 40 + 1 + 4
        // + 10 = 55; plain gains 5 on each side.
        stage.startPass(new RoutingContext(graph, new RoutingSettings(graph, 5)), new RoutingPass());
        assertEquals(Arrays.asList(Arrays.asList(3.0, 14.0, 45.0, 55.0), Arrays.asList(95.0, 95.0, 20.0, 20.0)),
                obstacleBounds(stage));

        GridCell cell = new GridCell(new Rect(0, 0, 200, 200));
        cell.setAttribute(CellKeys.LISTED_NODES, Arrays.asList(plain));
        // Both nodes lie inside the cell, but plain is listed in LISTED_NODES, so only padded is
        // expected as covering.
        stage.recordCoveringNodes(cell);
        assertEquals(Arrays.asList(padded), cell.getAttribute(CellKeys.COVERING_NODES));

        // Without a margin only the nodes that have insets become obstacles.
        stage.startPass(new RoutingContext(graph, new RoutingSettings(graph, 0)), new RoutingPass());
        // Insets alone give 10 - 2 = 8, 20 - 1 = 19, 30 + 5 = 35 and 40 + 5 = 45.
        assertEquals(Arrays.asList(Arrays.asList(8.0, 19.0, 35.0, 45.0)), obstacleBounds(stage));
    }

    @Test
    public void noMarginAndZeroInsetsRegisterNothing() {
        DataMap insets = Providers.createMap();
        insets.set(graph.createNode(new Rect(10, 20, 30, 40)), new NodeInsets(0, 0, 0, 0));
        graph.setProvider(NodeInsets.KEY, insets);
        NodeObstacleStage stage = new NodeObstacleStage();
        stage.startPass(new RoutingContext(graph, new RoutingSettings(graph, 0)), new RoutingPass());
        assertTrue(stage.getStore().obstaclesAt(everywhere).isEmpty());
    }

    @Test
    public void expandsPortDescriptionsIntoCandidates() {
        // Owner spans x 10 to 40 and y 20 to 60, and the locator answers (15, 25) for any port;
        // the fixed north and south candidates repeat x 15 with y 20 or 60, east and west repeat y
        // 25 with x 40 or 10.
        PortNode owner = new PortNode(new NodeSides(new Rect(10, 20, 30, 40)));
        PortLocator locations = (port, relative) -> new c.v.Point(15, 25);
        PortCandidates fixed = new PortCandidates(owner, new PortDescription(255, true, c.o.Direction.NORTH), locations);
        assertArrayEquals(new c.o.Direction[] {c.o.Direction.NORTH, c.o.Direction.SOUTH, c.o.Direction.EAST,
                c.o.Direction.WEST}, fixed.directions);
        assertTrue(fixed.candidates[0].sameAs(new PortCandidate(15, 15, 20, false)));
        assertTrue(fixed.candidates[1].sameAs(new PortCandidate(15, 15, 60, false)));
        assertTrue(fixed.candidates[2].sameAs(new PortCandidate(25, 25, 40, true)));
        assertTrue(fixed.candidates[3].sameAs(new PortCandidate(25, 25, 10, true)));

        // The free west candidate spans the whole left side, y 20 to 60 at x 10.
        PortCandidates west = new PortCandidates(owner, new PortDescription(8, false, c.o.Direction.WEST), locations);
        assertTrue(west.candidates[0].sameAs(new PortCandidate(20, 60, 10, true)));
        assertArrayEquals(new c.o.Direction[] {c.o.Direction.WEST}, west.directions);
        // Mask 3, NORTH plus SOUTH, with direction EAST yields a single null candidate and EAST
        // alone.
        PortCandidates unknown = new PortCandidates(owner, new PortDescription(3, false, c.o.Direction.EAST), locations);
        assertArrayEquals(new PortCandidate[] {null}, unknown.candidates);
        assertArrayEquals(new c.o.Direction[] {c.o.Direction.EAST}, unknown.directions);
    }

    @Test
    public void ordersBoxesByTThenByVDescendingOnNearTies() {
        // low and high differ by only 0.0000005 in the first value, which the expected order
        // treats as a tie, so high with 9.0 comes first; later sorts last on 2.0.
        Box low = new Box(1.0, 1.0), high = new Box(1.0000005, 9.0), later = new Box(2.0, 5.0);
        List boxes = new ArrayList(Arrays.asList(later, low, high));
        boxes.sort(new BoxOrder(new ch()));
        assertEquals(Arrays.asList(high, low, later), boxes);
    }
}
