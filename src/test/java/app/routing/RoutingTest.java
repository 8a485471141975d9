/*
 * Exercises profile registration and application through the registry returned by ProfileProvider,
 * distance helpers in ShapeDistance, the ShapePainter overlay, the CopyFactoryRedirect wrapper,
 * and LineSet painting. The profile tests register a handler map under a name, apply it to a
 * provider, then check the provider's configuration, the handler lookup, the listener calls and
 * the property events. The registry comes from a static getter, so the tests that register a name
 * unregister it before they end. The drawing tests paint into a blank ARGB image and read single
 * pixels; a pixel still at 0 was not drawn.
 */
package app.routing;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RoutingTest {
    private final ProfileRegistry registry = ProfileProvider.getRegistry();

    @Test
    public void registersAndAppliesProfiles() {
        // told collects what the InstallListener receives, and notices collects the provider's
        // property change events.
        List told = new ArrayList();
        List notices = new ArrayList();
        // The map from defaultHandlers is changed in place and then registered, so it becomes the
        // "fast" profile's handler set.
        Map handlers = registry.defaultHandlers();
        handlers.put(InstallListener.class, (InstallListener) told::add);
        registry.register("fast", handlers);
        ProfileProvider provider = new ProfileProvider();
        provider.addPropertyChangeListener(notices::add);
        // Before any profile is applied, the provider reports the registry's default profile.
        assertSame(registry.getDefaultProfile(), ProfileProvider.getConfiguration(provider));

        // One apply must change the configuration's name, call the install listener once and fire
        // exactly one property change.
        registry.applyProfile(provider, "fast");
        assertEquals("fast", ProfileProvider.getConfiguration(provider).name);
        assertSame(handlers.get(PathCalculator.class), registry.getHandler("fast", PathCalculator.class));
        assertEquals(Arrays.asList(provider), told);
        assertEquals(1, notices.size());
        // The profile the provider already holds is not applied again.
        registry.applyProfile(provider, "fast");
        assertEquals(1, notices.size());
        assertEquals(1, told.size());

        assertTrue(registry.getProfileNames().contains("fast"));
        registry.unregister("fast");
        assertFalse(registry.getProfileNames().contains("fast"));
        assertNull(registry.getHandler("fast", PathCalculator.class));
        // Applying an unregistered name throws IllegalArgumentException, and the notice count
        // staying at 1 shows that no event fired first.
        try {
            registry.applyProfile(provider, "fast");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(1, notices.size());
        }
    }

    @Test
    public void registerRefusesMapsWithoutRequiredHandlers() {
        // Removing either of these two slots from an otherwise complete map makes register throw,
        // and the name must not be listed afterwards.
        for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
            Map handlers = registry.defaultHandlers();
            handlers.remove(required);
            try {
                registry.register("partial", handlers);
                fail();
            } catch (IllegalArgumentException expected) {
                assertFalse(registry.getProfileNames().contains("partial"));
            }
        }
    }

    @Test
    public void getHandlerMatchesTheExactSlotClass() {
        // Lookup is keyed by the exact slot class: the BendHandler slot yields a
        // DefaultBendHandler, but asking by DefaultBendHandler.class gives null, as does a slot
        // the default map lacks.
        registry.register("exact", registry.defaultHandlers());
        assertTrue(registry.getHandler("exact", BendHandler.class) instanceof DefaultBendHandler);
        assertNull(registry.getHandler("exact", DefaultBendHandler.class));
        assertNull(registry.getHandler("exact", InstallListener.class));
        registry.unregister("exact");
    }

    private static c.v.Point point(double x, double y) {
        return new c.v.Point(x, y);
    }

    @Test
    public void measuresShapeDistances() {
        // The first pair is 3 apart on x (13 - 10) while their y ranges 0..5 and 2..7 overlap, so
        // the result is 3; the second pair has an x gap of 3 and a y gap of 4, giving 5.
        assertEquals(3.0, ShapeDistance.rectDistance(new c.v.Rect(0, 0, 10, 5), new c.v.Rect(13, 2, 7, 5)), 1e-9);
        assertEquals(5.0, ShapeDistance.rectDistance(new c.v.Rect(4, 5, 1, 1), new c.v.Rect(0, 0, 1, 1)), 1e-9);
        c.v.Segment axis = new c.v.Segment(point(0, 0), point(10, 0));
        // Point (3, 5) projects inside the segment, so its distance is the height 5; (-2, 0) lies
        // beyond the start, so it is measured to endpoint (0, 0), giving 2.
        assertEquals(5.0, ShapeDistance.segmentToPointDistance(axis, point(3, 5)), 1e-9);
        assertEquals(2.0, ShapeDistance.segmentToPointDistance(axis, point(-2, 0)), 1e-9);
        // The segments do not cross; the nearest point is endpoint (4, 1), which is 1 above the x
        // axis.
        assertEquals(1.0, ShapeDistance.segmentDistance(new c.v.Segment(point(0, 0), point(10, 0)),
                new c.v.Segment(point(4, 1), point(6, 3))), 1e-9);
        // A side rotated off the axes takes the polygon path.
        c.v.Side tilted = new c.v.Side(0, 0, Math.sqrt(0.5), Math.sqrt(0.5), 2, 2);
        assertEquals(1.0, ShapeDistance.sideToPointDistance(tilted, point(-2 * Math.sqrt(0.5), 4 * Math.sqrt(0.5))),
                1e-9);
    }

    @Test
    public void touchingOrOverlappingShapesAreAtZero() {
        // The rectangles share the edge x = 10, and the two diagonals cross at (2, 2), so both
        // distances are exactly 0.
        assertEquals(0.0, ShapeDistance.rectDistance(new c.v.Rect(0, 0, 10, 10), new c.v.Rect(10, 3, 5, 5)), 0);
        assertEquals(0.0, ShapeDistance.segmentDistance(new c.v.Segment(point(0, 0), point(4, 4)),
                new c.v.Segment(point(0, 4), point(4, 0))), 0);
        c.v.Side tilted = new c.v.Side(0, 0, 0.6, 0.8, 3, 5);
        assertEquals(0.0, ShapeDistance.rectToSideDistance(new c.v.Rect(0, 2, 0.5, 0.5), tilted), 0);
        assertEquals(0.0, ShapeDistance.sideToPointDistance(tilted, point(0.5, 2)), 0);
        // A point inside a rectangle is at 0, not at the distance to its nearest edge.
        assertEquals(0.0, ShapeDistance.sideToPointDistance(new c.v.Side(0, 0, 0, 1, 20, 20), point(-10, 10)), 0);
    }

    @Test
    public void axisSidesAgreeWithTheirCornerPolygons() {
        // Rotating each direction by 1e-9 radians barely moves the geometry, so the axis-aligned
        // path and the polygon path must agree within 1e-6 for all four directions.
        double tiny = 1e-9;
        double[][] directions = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}};
        for (double[] d : directions) {
            c.v.Side axis = new c.v.Side(50, 40, d[0], d[1], 4, 9);
            // The same side turned by a tiny angle takes the corner-polygon path.
            c.v.Side polygon = new c.v.Side(50, 40, d[0] * Math.cos(tiny) - d[1] * Math.sin(tiny),
                    d[0] * Math.sin(tiny) + d[1] * Math.cos(tiny), 4, 9);
            c.v.Point p = point(70, 60);
            c.v.Rect r = new c.v.Rect(20, 20, 12, 3);
            // The direction is the assertion message, so a failure names the case.
            assertEquals(Arrays.toString(d), ShapeDistance.sideToPointDistance(polygon, p),
                    ShapeDistance.sideToPointDistance(axis, p), 1e-6);
            assertEquals(Arrays.toString(d), ShapeDistance.rectToSideDistance(r, polygon),
                    ShapeDistance.rectToSideDistance(r, axis), 1e-6);
        }
    }

    @Test
    public void overlayPaintsTheEdgeShapeAtItsNode() {
        EdgeDrawing edge = new EdgeDrawing();
        c.c.h node = new c.c.h();
        // The 4 by 3 shape stored for the node at the origin is moved to (10, 20) by the overlay,
        // which gives the expected bounds.
        edge.setShape(node, new Rectangle2D.Double(0, 0, 4, 3));
        Paintable overlay = new ShapePainter().overlay(edge, node, point(10, 20));
        assertEquals(new Rectangle(10, 20, 4, 3), overlay.getBounds());

        BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        overlay.paint(g);
        g.dispose();
        // The image starts with every pixel at 0, so a nonzero pixel at the shape's corner shows
        // the overlay drew there.
        assertNotEquals(0, image.getRGB(10, 20));
        // With no edge drawing the overlay has empty bounds, width and height -1.
        assertEquals(new Rectangle(0, 0, -1, -1), new ShapePainter().overlay(null, node, point(0, 0)).getBounds());
    }

    @Test
    public void factoryWrapperRedirectsCreationAndRecordsCopies() {
        List calls = new ArrayList();
        c.c.Graph root = new c.c.Graph();
        // The inner factory returns root from createGraph and new objects from the two create
        // calls, and its two c overloads record "root" and "copy".
        c.r.GraphCopyFactory inner = new c.r.GraphCopyFactory() {
            public c.c.Graph createGraph() {
                return root;
            }

            public c.c.Node createNode(c.c.Graph parent, c.c.Node original) {
                return new c.c.Node();
            }

            public c.c.h createEdge(c.c.Graph parent, c.c.Node source, c.c.Node target, c.c.h original) {
                return new c.c.h();
            }

            public void c(c.c.Graph r, c.c.Graph treeLineRoot) {
                calls.add("root");
            }

            public void c(c.c.Graph local, c.c.Graph original, Map nodes, Map edges) {
                calls.add("copy");
            }
        };
        // getFactory hands out a factory that sends creation to inner and keeps each
        // original-to-copy pair, which getCopy later returns.
        CopyFactoryRedirect copier = new CopyFactoryRedirect(inner);
        c.r.GraphCopyFactory factory = copier.getFactory();
        assertSame(root, factory.createGraph());
        c.c.Node node = new c.c.Node();
        c.c.Node nodeCopy = factory.createNode(root, node);
        c.c.h edge = new c.c.h();
        c.c.h edgeCopy = factory.createEdge(root, nodeCopy, nodeCopy, edge);
        factory.c(root, root);
        factory.c(root, root, null, null);

        assertSame(nodeCopy, copier.getCopy(node));
        assertSame(edgeCopy, copier.getCopy(edge));
        // Both c calls must reach the inner factory once each, in call order.
        assertEquals(Arrays.asList("root", "copy"), calls);
    }

    @Test
    public void linesArePainted() {
        // One line runs along y = 0 and the other along x = 0 from y 5 to 9, so (5, 0) and (0, 7)
        // lie on them and (5, 5) lies on neither.
        List lines = Arrays.asList(new Line2D.Double(0, 0, 9, 0), new Line2D.Double(0, 5, 0, 9));
        LineSet holder = new LineSet(lines);
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        holder.paint(g);
        g.dispose();
        assertNotEquals(0, image.getRGB(5, 0));
        assertNotEquals(0, image.getRGB(0, 7));
        assertEquals(0, image.getRGB(5, 5));
    }
}
