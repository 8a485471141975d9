package app.layout.router;

import static org.junit.Assert.*;

import app.lookup.X;
import app.lookup.Z;
import app.lookup.e;
import app.lookup.h;
import c.o.TI;
import c.o.cS;
import c.o.ck;
import c.r.V;
import c.v.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Plays the router's search: builds the graph, the context and the cascades, and calls Tm's hooks
 * in the order its comments give.
 */
public class EdgeGroupingTest {
    private static final String LAYOUT_KEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
    private final ck graph = new ck();
    private final c7 start = new c7(new p(0, 0, 1, 1));
    private final c7 middle = new c7(new p(1, 0, 1, 1));
    private final c7 end = new c7(new p(2, 0, 1, 1));
    private final c8 first = new c8(0, 1, 0, false);
    private final c8 moved = new c8(0, 1, 5, false);

    private e node() {
        return graph.createNode(new p(0, 0, 1, 1));
    }

    private static Tw descriptor(double source, double target) {
        Tw descriptor = new Tw();
        descriptor.c(source);
        descriptor.C(target);
        return descriptor;
    }

    private static Z provider(Object... pairs) {
        Z provider = V.c_9();
        for (int i = 0; i < pairs.length; i += 2) {
            provider.c(pairs[i], pairs[i + 1]);
        }
        return provider;
    }

    /** A cascade whose main edge has the path start, entry, end, with a table that knows the entry. */
    private Y cascade(h main, E entry, c8 known) {
        Tw costs = new Tw();
        costs.c(new k(4));
        Y cascade = new Y(main, Arrays.asList(main), start, end, costs);
        cG path = new cG(Arrays.asList(new E(start, first, null), entry, new E(end, first, null)));
        cascade.c().put(main, path);
        cx table = new cx(path);
        table.put(entry, new cM(known));
        cascade.c_12().put(path, table);
        return cascade;
    }

    @Test
    public void groupsEdgesForOnePassAndRestoresTheGraph() {
        e s = node(), u1 = node(), u2 = node(), w = node();
        h e1 = graph.createEdge(s, node()), e2 = graph.createEdge(s, node());
        h e3 = graph.createEdge(u1, w), e4 = graph.createEdge(u2, w), lone = graph.createEdge(node(), w);
        Object a = new Object(), b = new Object();
        Z sources = provider(e1, a, e2, a), targets = provider(e3, b, e4, b);
        Z firstData = provider(e3, "first"), secondData = provider(e3, "second");
        Z layout = provider(e1, descriptor(10, 0), e2, descriptor(25, 0), e3, descriptor(0, 7), e4, descriptor(0, 15));
        X[] before = {sources, targets, firstData, secondData, layout};
        Object[] keys = {cS.C, cS.v, cS.T, cS.c_3, LAYOUT_KEY};
        for (int i = 0; i < keys.length; i++) {
            graph.c(keys[i], before[i]);
        }
        graph.c_8(e3).addAll(Arrays.asList("bend 1", "bend 2"));
        Tm tm = new Tm();
        tm.c(new ct(graph, new RoutingSettings(0)));

        X blocks = graph.c_4(c4.M);
        cb sourceBlock = (cb) blocks.get(e1);
        cb targetBlock = (cb) blocks.get(e3);
        assertSame(sourceBlock, blocks.get(e2));
        assertSame(targetBlock, blocks.get(e4));
        assertNotEquals(sourceBlock, targetBlock);
        assertNull(blocks.get(lone));
        assertSame(w, e3.T_4());
        assertEquals(Arrays.asList("bend 2", "bend 1"), graph.c_8(e3));
        assertEquals("second", graph.c_4(cS.T).get(e3));
        assertEquals("first", graph.c_4(cS.c_3).get(e3));
        assertSame(b, graph.c_4(cS.C).get(e3));
        assertSame(a, graph.c_4(cS.C).get(e1));
        assertNull(graph.c_4(cS.v).get(e1));
        assertNull(graph.c_4(TI.q).get(e1));
        assertTrue(graph.c_4(LAYOUT_KEY).get(e1) instanceof Tp);
        assertFalse(graph.c_4(LAYOUT_KEY).get(lone) instanceof Tp);

        // e1's table has an entry whose cell lists e1's target, which stays out of the block.
        E p1 = new E(middle, first, null);
        Y y1 = cascade(e1, p1, moved);
        E taken = new E(middle, first, null);
        c7 listing = new c7(new p(0, 0, 1, 1));
        listing.c(O.C, Arrays.asList(e1.c_5()));
        y1.c_12().put(e1, new cx(new cG(Arrays.asList(taken, new E(listing, first, null)))));
        E copyHolder = new E(middle, moved, null);
        Y y2 = cascade(e2, copyHolder, moved);
        Y y3 = cascade(e3, copyHolder, moved);
        for (Y cascade : new Y[] {y1, y2, y3}) {
            tm.v(cascade);
        }
        assertEquals(25.0, ((Tw) graph.c_4(LAYOUT_KEY).get(e2)).c_4(), 0);
        assertEquals(15.0, ((Tw) graph.c_4(LAYOUT_KEY).get(e4)).c_4(), 0);
        assertEquals(Arrays.asList(taken), cb.c_5(sourceBlock));

        tm.c(y1);
        List segments = new ArrayList();
        tm.c(segments);
        assertEquals(Arrays.asList(taken), segments);
        assertEquals(0.0, tm.c_5(taken), 0);
        assertEquals(4.0, tm.c_5(p1), 0);
        tm.C(y1);
        E copy = (E) cb.c_5(sourceBlock).get(1);
        assertNotSame(p1, copy);
        assertSame(moved, copy.c_5());
        tm.T(y1);
        assertSame(moved, p1.c_5());

        // The search put the copy into the next cascades' paths: the same block swaps it back for
        // its original, another block no longer knows it.
        y2.c().c(e2).c(1, copy);
        y2.c_12().c(y2.c().c(e2)).put(copy, new cM(moved));
        tm.c(y2);
        tm.C(y2);
        tm.T(y2);
        assertSame(p1, y2.c().c(e2).c(1));
        y3.c().c(e3).c(1, copy);
        y3.c_12().c(y3.c().c(e3)).put(copy, new cM(moved));
        tm.c(y3);
        tm.C(y3);
        tm.T(y3);
        assertSame(copy, y3.c().c(e3).c(1));

        tm.c_6();
        for (int i = 0; i < keys.length; i++) {
            assertSame(before[i], graph.c_4(keys[i]));
        }
        assertNull(graph.c_4(TI.q));
        assertNull(graph.c_4(c4.M));
        assertSame(u1, e3.T_4());
        assertEquals(Arrays.asList("bend 1", "bend 2"), graph.c_8(e3));
    }

    @Test
    public void onlyEdgesSharingOneDescriptorObjectAtAnEndAreGrouped() {
        e s = node(), t = node();
        h both1 = graph.createEdge(s, t), both2 = graph.createEdge(s, t);
        h equal1 = graph.createEdge(s, node()), equal2 = graph.createEdge(s, node());
        h lone = graph.createEdge(node(), node());
        Object a = new Object(), b = new Object();
        graph.c(cS.C, provider(both1, a, both2, a, equal1, new String("d"), equal2, new String("d"), lone, b));
        graph.c(cS.v, provider(both1, b, both2, b));
        new Tm().c(new ct(graph, new RoutingSettings(0)));

        X blocks = graph.c_4(c4.M);
        assertEquals(new cb(s, a, false), blocks.get(both1));
        assertSame(blocks.get(both1), blocks.get(both2));
        assertSame(s, both1.T_4());
        assertNull(blocks.get(equal1));
        assertNull(blocks.get(lone));
    }

    @Test
    public void graphWithoutGroupProvidersIsLeftUntouched() {
        h edge = graph.createEdge(node(), node());
        Z firstData = provider(edge, "data");
        graph.c(cS.T, firstData);
        Tm tm = new Tm();
        tm.c(new ct(graph, new RoutingSettings(0)));
        assertSame(firstData, graph.c_4(cS.T));
        assertNull(graph.c_4(c4.M));
        assertNull(graph.c_4(LAYOUT_KEY));
        tm.c_6();
        assertSame(firstData, graph.c_4(cS.T));
    }
}
