/*
 * Checks that edges sharing one group descriptor object at a common end are gathered into one
 * EdgeBlock, and that routing hands the graph back unchanged. The cascade test calls startPass,
 * prepareCascade, startCascade, addBlockEntries, copyEntries and restoreEntries on one Tm in that
 * order, so what the first cascade copies is still known to the later ones.
 */
package app.layout.router;

import static org.junit.Assert.*;

import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.Node;
import c.o.EdgeDataKeys;
import c.o.Graph;
import c.o.PortDescription;
import c.r.Providers;
import c.v.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Routes a graph through RouterSearch, and calls Tm's hooks directly for the rules that its plain
 * search does not reach.
 */
public class EdgeGroupingTest {
    private final Graph graph = new Graph();
    private final GridCell start = new GridCell(new Rect(0, 0, 1, 1));
    private final GridCell middle = new GridCell(new Rect(1, 0, 1, 1));
    private final GridCell end = new GridCell(new Rect(2, 0, 1, 1));
    /**
     * first and moved differ only in the third argument, 0 against 5, so assertSame on moved shows
     * which candidate an entry ended with.
     */
    private final PortCandidate first = new PortCandidate(0, 1, 0, false);
    private final PortCandidate moved = new PortCandidate(0, 1, 5, false);
    private int nodes;

    /**
     * Places each 4 by 4 node ten units right of the last, at x 0, 10, 20 and so on, since nodes
     * is read before it is incremented, so no bounds overlap.
     */
    private Node node() {
        return graph.createNode(new Rect(10 * nodes++, 0, 4, 4));
    }

    /**
     * Takes key, value pairs: provider(e1, a, e2, a) maps both edges to a; an odd count runs past
     * the array and throws.
     */
    private static DataMap provider(Object... pairs) {
        DataMap provider = Providers.createMap();
        for (int i = 0; i < pairs.length; i += 2) {
            provider.set(pairs[i], pairs[i + 1]);
        }
        return provider;
    }

    private static EdgeLayoutDescriptor descriptor(double source) {
        EdgeLayoutDescriptor descriptor = new EdgeLayoutDescriptor();
        descriptor.setSourceDistance(source);
        return descriptor;
    }

    @Test
    public void routesGroupedEdgesInOnePassAndRestoresTheGraph() {
        // s is at x 0 and w at x 10; e1 to e3 leave s sharing a, t1 and t2 enter w sharing b, and
        // lone, in no group, runs from w to s; the route lines number the edges in this order.
        Node s = node(), w = node();
        Edge e1 = graph.createEdge(s, node()), e2 = graph.createEdge(s, node()), e3 = graph.createEdge(s, node());
        Edge t1 = graph.createEdge(node(), w), t2 = graph.createEdge(node(), w), lone = graph.createEdge(w, s);
        Object a = new Object(), b = new Object();
        // e3 has the default descriptor; t1's second port data allows only the west side.
        DataProvider[] before = {provider(e1, a, e2, a, e3, a), provider(t1, b, t2, b), provider(t1, "first"),
                provider(t1, new PortDescription(8, false, c.o.Direction.WEST)),
                provider(e1, descriptor(10), e2, descriptor(25), lone, descriptor(7))};
        Object[] keys = {EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR, EdgeDataKeys.TARGET_GROUP_DESCRIPTOR,
                EdgeDataKeys.FIRST_EDGE_DATA, PortDescription.SECOND_PORT_DATA, RouterSearch.EDGE_LAYOUT_DESCRIPTOR_KEY};
        for (int i = 0; i < keys.length; i++) {
            graph.setProvider(keys[i], before[i]);
        }
        // Two bends on t1's live list let the last assertion check their order after t1 is turned
        // round for the pass.
        graph.getLayout(t1).addAll(Arrays.asList("bend 1", "bend 2"));

        List lines = RouterSearch.route(graph, 0);
        for (int i = 0; i < 3; i++) {
            // Each a edge must report source 25.0, e2's distance, though e1 set 10 and e3 set
            // none.
            assertTrue(lines.get(i).toString(), lines.get(i).toString().startsWith("edge " + i + ": source 25.0,"));
        }
        // t1 runs from w during the pass and reads its port data from FIRST_PORT_DATA.
        assertEquals("edge 3: source 0.0, target 0.0, candidates [x=10.0 y=0.0..4.0], chosen x=10.0 y=0.0..4.0",
                lines.get(3));
        // In t1's line, x=10.0 and y 0.0..4.0 are the left side of w's bounds Rect(10, 0, 4, 4),
        // the west side its port description allows; lone keeps its own 7.
        assertTrue(lines.get(5).toString().startsWith("edge 5: source 7.0,"));

        // Each key must hold the very provider object registered before, not an equal one.
        for (int i = 0; i < keys.length; i++) {
            assertSame(before[i], graph.getProvider(keys[i]));
        }
        assertNull(graph.getProvider(PortDescription.FIRST_PORT_DATA));
        assertNull(graph.getProvider(RouterValues.EDGE_BLOCKS_KEY));
        assertSame(w, t1.getTarget());
        assertEquals(Arrays.asList("bend 1", "bend 2"), graph.getLayout(t1));
    }

    private Cascade cascade(Edge main) {
        EdgeLayoutDescriptor costs = new EdgeLayoutDescriptor();
        costs.setMultiplicity(new Multiplicity(4));
        return new Cascade(main, Arrays.asList(main), start, end, costs);
    }

    /** Gives the edge the path start, entry, end in the cascade, with a table that knows the entry. */
    private void path(Cascade cascade, Edge edge, CascadeEntry entry, PortCandidate known) {
        // Start and end entries use candidate first; the table knows only the middle entry, and
        // put replaces any list or table the edge already had.
        EntryList path = new EntryList(Arrays.asList(new CascadeEntry(start, first, null), entry,
                new CascadeEntry(end, first, null)));
        cascade.getEntryLists().put(edge, path);
        EntryTable table = new EntryTable(path);
        table.put(entry, new EntryInfo(known));
        cascade.getEntryTables().put(edge, table);
    }

    @Test
    public void copiesEntriesWithinABlockAndPutsTheOriginalsBack() {
        // e1 and e2 share a at s, e3 and e4 share b at w, so e3 falls outside e1's block.
        Node s = node(), w = node();
        Edge e1 = graph.createEdge(s, node()), e2 = graph.createEdge(s, node());
        Edge e3 = graph.createEdge(node(), w), e4 = graph.createEdge(node(), w);
        Object a = new Object(), b = new Object();
        graph.setProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR, provider(e1, a, e2, a));
        graph.setProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR, provider(e3, b, e4, b));
        Tm tm = new Tm();
        tm.startPass(new RoutingContext(graph, new RoutingSettings(graph, 0)));
        EdgeBlock block = (EdgeBlock) graph.getProvider(RouterValues.EDGE_BLOCKS_KEY).get(e1);

        // The block takes e1's entries but the one whose cell lists e1's target.
        CascadeEntry p1 = new CascadeEntry(middle, first, null), taken = new CascadeEntry(middle, first, null);
        Cascade y1 = cascade(e1);
        path(y1, e1, p1, moved);
        GridCell listing = new GridCell(new Rect(0, 0, 1, 1));
        listing.setAttribute(CellKeys.LISTED_NODES, Arrays.asList(e1.getTarget()));
        // Replaces the table path just gave e1 with one over taken and an entry on the listing
        // cell; p1 stays in e1's list.
        y1.getEntryTables().put(e1,
                new EntryTable(new EntryList(Arrays.asList(taken, new CascadeEntry(listing, first, null)))));
        tm.prepareCascade(y1);
        assertEquals(Arrays.asList(taken), EdgeBlock.getEntries(block));

        tm.startCascade(y1);
        List segments = new ArrayList();
        tm.addBlockEntries(segments);
        assertEquals(Arrays.asList(taken), segments);
        // taken, already in the block, costs 0.0; p1 costs 4.0, matching the Multiplicity(4) that
        // cascade() sets.
        assertEquals(0.0, tm.getEntryCost(taken), 0);
        assertEquals(4.0, tm.getEntryCost(p1), 0);
        tm.copyEntries(y1);
        // Index 1, after taken; the copy must be a new object carrying moved, the candidate e1's
        // table held for p1.
        CascadeEntry copy = (CascadeEntry) EdgeBlock.getEntries(block).get(1);
        assertNotSame(p1, copy);
        assertSame(moved, copy.getCandidate());
        // e2's list starts like e1's, so T groups the two and sorts their tables.
        path(y1, e2, new CascadeEntry(middle, first, null), first);
        tm.restoreEntries(y1);
        assertSame(moved, p1.getCandidate());

        // The search put the copy into the next cascades' paths: the same block swaps it back for
        // its original, another block no longer knows it.
        Cascade y2 = cascade(e2);
        path(y2, e2, copy, moved);
        Cascade y3 = cascade(e3);
        path(y3, e3, copy, moved);
        for (Cascade cascade : new Cascade[] {y2, y3}) {
            tm.startCascade(cascade);
            tm.copyEntries(cascade);
            tm.restoreEntries(cascade);
        }
        assertSame(p1, y2.getEntryLists().get(e2).get(1));
        assertSame(copy, y3.getEntryLists().get(e3).get(1));
    }

    @Test
    public void onlyEdgesSharingOneDescriptorObjectAtAnEndAreGrouped() {
        // both1 and both2 share a at s and b at t; equal1 and equal2 get two distinct String
        // objects with equal text; no other edge shares lone's b.
        Node s = node(), t = node();
        Edge both1 = graph.createEdge(s, t), both2 = graph.createEdge(s, t);
        Edge equal1 = graph.createEdge(s, node()), equal2 = graph.createEdge(s, node());
        Edge lone = graph.createEdge(node(), node());
        Object a = new Object(), b = new Object();
        graph.setProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR,
                provider(both1, a, both2, a, equal1, new String("d"), equal2, new String("d"), lone, b));
        graph.setProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR, provider(both1, b, both2, b));
        new Tm().startPass(new RoutingContext(graph, new RoutingSettings(graph, 0)));

        DataProvider blocks = graph.getProvider(RouterValues.EDGE_BLOCKS_KEY);
        // The expected block is the one at s for a, one object for both edges, and both1 keeps s
        // as source.
        assertEquals(new EdgeBlock(s, a, false), blocks.get(both1));
        assertSame(blocks.get(both1), blocks.get(both2));
        assertSame(s, both1.getSource());
        // Equal descriptor text is not enough, and a descriptor no other edge shares gives no
        // block.
        assertNull(blocks.get(equal1));
        assertNull(blocks.get(lone));
    }

    @Test
    public void graphWithoutGroupProvidersIsLeftUntouched() {
        // With no group providers the pass must neither replace FIRST_EDGE_DATA nor add the block
        // or layout descriptor providers, before or after endPass.
        Edge edge = graph.createEdge(node(), node());
        DataMap firstData = provider(edge, "data");
        graph.setProvider(EdgeDataKeys.FIRST_EDGE_DATA, firstData);
        Tm tm = new Tm();
        tm.startPass(new RoutingContext(graph, new RoutingSettings(graph, 0)));
        assertSame(firstData, graph.getProvider(EdgeDataKeys.FIRST_EDGE_DATA));
        assertNull(graph.getProvider(RouterValues.EDGE_BLOCKS_KEY));
        assertNull(graph.getProvider(RoutingSettings.EDGE_LAYOUT_DESCRIPTOR_KEY));
        tm.endPass();
        assertSame(firstData, graph.getProvider(EdgeDataKeys.FIRST_EDGE_DATA));
    }
}
