/*
 * Groups edges that share a source or target group descriptor at one node into cb blocks, and
 * keeps the graph's providers consistent with that grouping for one routing pass. The entry call
 * c(ct) sets active and runs prepare, which builds the edge-to-block map under c4.M, applies
 * graph.reverse and EdgeLayouts.reverse to target-grouped edges, swaps six providers for wrappers
 * and installs per-edge Tp descriptors; c_6 undoes all of it. In between, v sizes each block and
 * scans its edges, c(Y) and C(Y) track the current block and replace entries with copies, and
 * T(Y) puts the originals back. entryCache and pageMap carry copies across consecutive cascades
 * of one block and are emptied when the block changes.
 */
package app.layout.router;

import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.EdgeList;
import app.lookup.Node;
import app.lookup.ObjectList;
import c.o.EdgeDataKeys;
import c.o.EdgeLayouts;
import c.o.Graph;
import c.o.PortDescription;
import c.r.Providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Bundles edges that share a source or target group descriptor at the same node into cb blocks.
class Tm extends cY {
    // Copied entries mapped to the entries they were copied from.
    private final HashMap entryCache = new HashMap();
    // Copied entries found in each cG.
    private final HashMap pageMap = new HashMap();
    /**
     * Marks edges that were grouped at their target and passed through graph.reverse and
     * EdgeLayouts.reverse in prepare; it is null again after restoreDescriptors.
     */
    private DataMap nodeFlags;
    /**
     * These hold the providers found under the six EdgeDataKeys and PortDescription keys before
     * prepare replaced them; restoreDescriptors puts each one back, or removes the key when
     * nothing was found.
     */
    private DataProvider savedSourceDescriptor;
    private DataProvider savedTargetDescriptor;
    private DataProvider savedFirstEdgeData;
    private DataProvider savedSecondEdgeData;
    private DataProvider savedFirstPortData;
    private DataProvider savedSecondPortData;
    /**
     * When set, v reads per-edge Tw values from it, and restoreDescriptors puts it back under the
     * edge layout descriptor key.
     */
    private DataProvider savedLayoutDescriptor;
    /**
     * Blocks of the previous and the current cascade; c(Y) compares them to decide whether
     * entryCache and pageMap are kept.
     */
    private cb previousBlock;
    private cb currentBlock;
    /**
     * True only when the graph had a source or target group provider at c(ct); most hooks return
     * early otherwise.
     */
    private boolean active;

    /**
     * Grouping runs only when at least one of the two group providers exists; with neither of
     * them, the graph is left untouched.
     */
    protected void c(ct context) {
        super.c(context);
        Graph graph = context.c();
        this.active = graph.getProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR) != null || graph.getProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR) != null;
        if (this.active) {
            this.prepare();
        }
    }

    /**
     * Undoes the changes made by prepare before delegating to super, and only when prepare ran;
     * the block fields are reset so that a later pass starts without a current block.
     */
    protected void c_6() {
        if (this.active) {
            this.restoreDescriptors();
            this.clearCaches();
            this.previousBlock = null;
            this.currentBlock = null;
        }

        super.c_6();
    }

    /**
     * Runs in three passes whose order matters. Blocks are found while the original group
     * providers are still installed. Target-grouped edges are then flagged and the providers
     * swapped. Only after that are Tp descriptors built, because the Tp constructor reads the c4.M
     * map filled by the first pass.
     */
    private void prepare() {
        boolean BREAK_INSTRUCTION = c4.X;
        Graph graph = this.c().c();
        DataProvider sourceDescriptors = graph.getProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR);
        DataProvider targetDescriptors = graph.getProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR);
        DataMap nodeToBlock = Providers.createMap();
        HashMap blockMap = new HashMap();
        // The map is registered before it is filled, so the same object is visible under c4.M as
        // edges are added; Tp and the hooks look blocks up through this key.
        graph.setProvider(c4.M, nodeToBlock);
        EdgeList edgesToHide = new EdgeList();
        EdgeCursor nodes = graph.getEdges();

        while (true) {
            if (nodes.hasNext()) {
                Edge node = nodes.next();
                cb block = null;
                if (BREAK_INSTRUCTION) {
                    break;
                }

                // An edge joins a block only when another edge at the same end carries the
                // identical descriptor object. The source descriptor is tried first, so an edge
                // that matches at both ends is grouped at its source. Example: at a source node
                // whose out-edges carry A, A and B, the two A edges get cb(source, A, false) and
                // the B edge gets no block.
                if (sourceDescriptors != null && sourceDescriptors.get(node) != null) {
                    Object descriptor = sourceDescriptors.get(node);
                    block = sharesDescriptor(node, descriptor, sourceDescriptors, true) ? new cb(node.getSource(), descriptor, false) : null;
                }

                // Target blocks use the edge's target end and the true flag, and these edges are
                // listed for the flagging pass.
                if (block == null && targetDescriptors != null && targetDescriptors.get(node) != null) {
                    Object descriptor = targetDescriptors.get(node);
                    block = sharesDescriptor(node, descriptor, targetDescriptors, false) ? new cb(node.getTarget(), descriptor, true) : null;
                    if (block != null) {
                        edgesToHide.add(node);
                    }
                }

                if (block != null) {
                    // blockMap maps each block to the first equal instance, so an edge whose new
                    // block equals an earlier one is added to that earlier object instead.
                    if (blockMap.containsKey(block)) {
                        block = (cb) blockMap.get(block);
                        if (BREAK_INSTRUCTION) {
                            blockMap.put(block, block);
                        }
                    } else {
                        blockMap.put(block, block);
                    }

                    cb.c(block).add(node);
                    nodeToBlock.set(node, block);
                }

                nodes.advance();
                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            this.nodeFlags = Providers.createMap();
            break;
        }

        EdgeCursor groupedNodes = edgesToHide.cursor();

        while (true) {
            if (groupedNodes.hasNext()) {
                Edge grouped = groupedNodes.next();
                // Each target-grouped edge goes through graph.reverse and through
                // EdgeLayouts.reverse on its layout, and is then flagged; restoreDescriptors
                // repeats the same two calls on every flagged edge.
                graph.reverse(grouped);
                EdgeLayouts.reverse(graph.getLayout(grouped));
                this.nodeFlags.set(grouped, true);
                groupedNodes.advance();
                if (BREAK_INSTRUCTION) {
                    break;
                }

                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            // The current providers are kept before being replaced so that restoreDescriptors can
            // reinstate them; the wrappers receive this instance, and the static accessors at the
            // end of the class expose the saved providers and nodeFlags.
            this.savedFirstEdgeData = graph.getProvider(EdgeDataKeys.FIRST_EDGE_DATA);
            this.savedSecondEdgeData = graph.getProvider(EdgeDataKeys.SECOND_EDGE_DATA);
            this.savedFirstPortData = graph.getProvider(PortDescription.FIRST_PORT_DATA);
            this.savedSecondPortData = graph.getProvider(PortDescription.SECOND_PORT_DATA);
            this.savedSourceDescriptor = sourceDescriptors;
            this.savedTargetDescriptor = targetDescriptors;
            graph.setProvider(EdgeDataKeys.FIRST_EDGE_DATA, new T8(this));
            graph.setProvider(EdgeDataKeys.SECOND_EDGE_DATA, new TP(this));
            graph.setProvider(PortDescription.FIRST_PORT_DATA, new TX(this));
            graph.setProvider(PortDescription.SECOND_PORT_DATA, new Tg(this));
            graph.setProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR, new TG(this));
            graph.setProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR, new T1(this));
            break;
        }

        DataMap edgeDescriptors = Providers.createMap();
        EdgeCursor edges = graph.getEdges();

        while (edges.hasNext()) {
            Edge edge = edges.next();
            Tw delegate = this.c().c_5().c(edge);
            if (BREAK_INSTRUCTION) {
                return;
            }

            // Edges in a block get a Tp around the context's own descriptor, carrying the edge's
            // flag; all other edges keep that descriptor unchanged. Example: a target-grouped edge
            // yields Tp(..., true), so its C() answers with the delegate's c_4().
            if (nodeToBlock.get(edge) != null) {
                edgeDescriptors.set(edge, new Tp(this, delegate, edge, this.nodeFlags.getBool(edge)));

                if (BREAK_INSTRUCTION) {
                    edgeDescriptors.set(edge, delegate);
                }
            } else {
                edgeDescriptors.set(edge, delegate);
            }

            edges.advance();
            if (BREAK_INSTRUCTION) {
                break;
            }
        }

        // The provider found under this key is saved first, so that v reads per-edge values from
        // it and restoreDescriptors puts it back, or removes the key when there was none.
        this.savedLayoutDescriptor = graph.getProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
        graph.setProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", edgeDescriptors);
    }

    // True if another edge at the same end node carries the same descriptor.
    private static boolean sharesDescriptor(Edge node, Object descriptor, DataProvider descriptors, boolean outgoing) {
        boolean BREAK_INSTRUCTION = c4.X;
        // With outgoing, the scan covers the out-edges of the edge's source; otherwise it covers
        // the in-edges of its target.
        EdgeCursor edges = outgoing ? node.getSource().getOutEdges() : node.getTarget().getInEdges();

        while (edges.hasNext()) {
            Edge edge = edges.next();
            // Descriptors are compared by reference, so equal but distinct objects do not count;
            // the edge itself is skipped, so a lone edge with a descriptor returns false.
            if (edge == node || descriptors.get(edge) != descriptor) {
                edges.advance();
                if (BREAK_INSTRUCTION) {
                    break;
                }

                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * For each replaced key, the saved provider is put back and its field cleared, or the key is
     * removed when nothing had been registered there before prepare.
     */
    private void restoreDescriptors() {
        boolean BREAK_INSTRUCTION = c4.X;
        Graph graph = this.c().c();
        if (this.savedFirstEdgeData != null) {
            graph.setProvider(EdgeDataKeys.FIRST_EDGE_DATA, this.savedFirstEdgeData);
            this.savedFirstEdgeData = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider(EdgeDataKeys.FIRST_EDGE_DATA);
            }
        } else {
            graph.removeProvider(EdgeDataKeys.FIRST_EDGE_DATA);
        }

        if (this.savedSecondEdgeData != null) {
            graph.setProvider(EdgeDataKeys.SECOND_EDGE_DATA, this.savedSecondEdgeData);
            this.savedSecondEdgeData = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider(EdgeDataKeys.SECOND_EDGE_DATA);
            }
        } else {
            graph.removeProvider(EdgeDataKeys.SECOND_EDGE_DATA);
        }

        if (this.savedFirstPortData != null) {
            graph.setProvider(PortDescription.FIRST_PORT_DATA, this.savedFirstPortData);
            this.savedFirstPortData = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider(PortDescription.FIRST_PORT_DATA);
            }
        } else {
            graph.removeProvider(PortDescription.FIRST_PORT_DATA);
        }

        if (this.savedSecondPortData != null) {
            graph.setProvider(PortDescription.SECOND_PORT_DATA, this.savedSecondPortData);
            this.savedSecondPortData = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider(PortDescription.SECOND_PORT_DATA);
            }
        } else {
            graph.removeProvider(PortDescription.SECOND_PORT_DATA);
        }

        if (this.savedSourceDescriptor != null) {
            graph.setProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR, this.savedSourceDescriptor);
            this.savedSourceDescriptor = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR);
            }
        } else {
            graph.removeProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR);
        }

        if (this.savedTargetDescriptor != null) {
            graph.setProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR, this.savedTargetDescriptor);
            this.savedTargetDescriptor = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR);
            }
        } else {
            graph.removeProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR);
        }

        if (this.savedLayoutDescriptor != null) {
            graph.setProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", this.savedLayoutDescriptor);
            this.savedLayoutDescriptor = null;
            if (BREAK_INSTRUCTION) {
                graph.removeProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
            }
        } else {
            graph.removeProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
        }

        EdgeCursor nodes = graph.getEdges();

        while (true) {
            if (nodes.hasNext()) {
                Edge node = nodes.next();
                if (BREAK_INSTRUCTION) {
                    break;
                }

                // Repeats graph.reverse and EdgeLayouts.reverse on every edge flagged in prepare,
                // then drops the c4.M
                // map; nodeFlags is still needed here, so it is nulled only afterwards.
                if (this.nodeFlags.getBool(node)) {
                    graph.reverse(node);
                    EdgeLayouts.reverse(graph.getLayout(node));
                }

                nodes.advance();
                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            graph.removeProvider(c4.M);
            break;
        }

        this.nodeFlags = null;
    }

    protected void v(Y node) {
        boolean BREAK_INSTRUCTION = c4.X;
        super.v(node);
        if (!this.active) {
            return;
        }

        ct context = this.c();
        Graph graph = context.c();
        DataProvider nodeToBlock = graph.getProvider(c4.M);
        if (nodeToBlock != null) {
            // Each block is collected once, in the order in which its first edge is met among this
            // Y's edges.
            HashSet seenBlocks = new HashSet();
            ArrayList relevantBlocks = new ArrayList(2);
            EdgeCursor seenEdges = node.c_5();

            while (seenEdges.hasNext()) {
                cb block = (cb) nodeToBlock.get(seenEdges.next());
                if (BREAK_INSTRUCTION) {
                    return;
                }

                if (block != null && seenBlocks.add(block)) {
                    relevantBlocks.add(block);
                }

                seenEdges.advance();
                if (BREAK_INSTRUCTION) {
                    break;
                }
            }

            Tw defaultDescriptor = context.c_5().c_6();

            blockLoop:
            for (Object item : relevantBlocks) {
                blockPass:
                while (true) {
                    cb block = (cb) item;
                    // Blocks for which cb.c_4 is true are skipped; this method calls cb.c(block,
                    // true) once it has scanned a block.
                    if (cb.c_4(block)) {
                        break;
                    }

                    // The block value is the largest per-edge value over all of the block's edges,
                    // not only those in this Y. Flagged edges contribute C() and the rest
                    // contribute c_4(), mirroring how Tp swaps the two. Example: unflagged edges
                    // with c_4 values 10, 25 and 15 give 25, which every Tp of the block then
                    // returns from c_4().
                    double supportLength = 0.0;
                    int i = 0;
                    while (i < cb.c(block).size()) {
                        Edge edge = (Edge) cb.c(block).get(i);
                        boolean candidateSupport = this.nodeFlags.getBool(edge);
                        item = this.savedLayoutDescriptor;
                        if (BREAK_INSTRUCTION) {
                            continue blockPass;
                        }

                        Tw edgeDescriptor;
                        // Edges without a descriptor in savedLayoutDescriptor, or every edge when
                        // it is null, fall back to the context default from c_5().c_6().
                        if (item != null) {
                            edgeDescriptor = (Tw) this.savedLayoutDescriptor.get(edge);
                            if (edgeDescriptor == null) {
                                edgeDescriptor = defaultDescriptor;
                                if (BREAK_INSTRUCTION) {
                                    edgeDescriptor = defaultDescriptor;
                                }
                            }
                        } else {
                            edgeDescriptor = defaultDescriptor;
                        }

                        supportLength = Math.max(supportLength, candidateSupport ? edgeDescriptor.C() : edgeDescriptor.c_4());
                        i++;
                        if (BREAK_INSTRUCTION) {
                            break;
                        }
                    }

                    cb.c(block, supportLength);
                    int index = 0;

                    while (true) {
                        int position = index;

                        edgePass:
                        while (true) {
                            if (position < cb.c(block).size()) {
                                Edge edge = (Edge) cb.c(block).get(index);
                                // The context's c(edge, graph) is called for each edge. When it
                                // returns false, the block takes, through T, each entry in this
                                // Y's c_12 table for the edge whose c7 lists the edge's target
                                // in neither O.C nor O.D.
                                boolean routed = context.c_5().c(edge, graph);
                                if (!BREAK_INSTRUCTION) {
                                    if (!routed) {
                                        cx entryTable = node.c_12().c(edge);
                                        if (entryTable != null && entryTable.K != null) {
                                            ArrayList entries = entryTable.K.c_4();
                                            int j = 0;

                                            do {
                                                if (j >= entries.size()) {
                                                    break;
                                                }

                                                E entry = (E) entries.get(j);
                                                position = this.containsTreeNode(entry.c(), edge.getTarget()) ? 1 : 0;
                                                if (BREAK_INSTRUCTION) {
                                                    continue edgePass;
                                                }

                                                if (position == 0) {
                                                    block.T(entry);
                                                }

                                                j++;
                                            } while (!BREAK_INSTRUCTION);
                                        }
                                    }

                                    // Advancing index and leaving the inner loop re-reads
                                    // position, so every block edge is scanned before cb.c(block,
                                    // true) marks the block and the next block begins.
                                    index++;
                                    if (!BREAK_INSTRUCTION) {
                                        break;
                                    }

                                    cb.c(block, true);
                                }
                            } else {
                                cb.c(block, true);
                            }

                            if (BREAK_INSTRUCTION) {
                                return;
                            }

                            continue blockLoop;
                        }
                    }
                }
            }
        }
    }

    /**
     * The current block is looked up from the cascade's c_6() edge. The caches survive only
     * between consecutive cascades in the same non-null block; a null current or previous block,
     * or a different one, empties them. Example: cascades in blocks B, B and C keep the copies
     * from the first B for the second, and clear them for C.
     */
    protected void c(Y cascade) {
        super.c(cascade);
        if (!this.active) {
            return;
        }

        Object block = this.c().c().getProvider(c4.M).get(cascade.c_6());
        this.currentBlock = (cb) block;
        if (this.currentBlock == null || this.previousBlock == null || !this.previousBlock.equals(this.currentBlock)) {
            this.clearCaches();
        }

        this.previousBlock = this.currentBlock;
    }

    private void clearCaches() {
        this.entryCache.clear();
        this.pageMap.clear();
    }

    /**
     * Entries are copied only for cascades whose edge belongs to a block.
     */
    protected void C(Y cascade) {
        if (!this.active) {
            return;
        }

        if (this.currentBlock != null) {
            this.moveEdges(cascade);
        }
    }

    /**
     * Order matters. Copies are first swapped back for their originals in each cG, then the values
     * set on copies are handed to the originals, and only then are keys grouped. All three steps
     * work on the blocks of this cascade's edges.
     */
    protected void T(Y cascade) {
        if (!this.active) {
            return;
        }

        List blocks = this.collectEdges(cascade);
        this.reattachEdges(blocks);
        this.clearEdgeCopies(blocks);
        this.assignCopyCounts(cascade, blocks);
    }

    /**
     * Returns the distinct blocks of the cascade's edges in first-seen order, or an empty list
     * when c4.M holds no map.
     */
    private List collectEdges(Y cascade) {
        boolean BREAK_INSTRUCTION = c4.X;
        Set seenBlocks = new HashSet();
        ArrayList relevantBlocks = new ArrayList(2);
        DataProvider nodeToBlock = this.c().c().getProvider(c4.M);
        EdgeCursor seenEdges = cascade.c_5();

        while (seenEdges.hasNext()) {
            Edge seenEdge = seenEdges.next();
            if (nodeToBlock != null && nodeToBlock.get(seenEdge) != null && seenBlocks.add(nodeToBlock.get(seenEdge))) {
                relevantBlocks.add(nodeToBlock.get(seenEdge));
            }

            seenEdges.advance();
            if (BREAK_INSTRUCTION) {
                break;
            }
        }

        return relevantBlocks;
    }

    /**
     * For every block edge whose cG has recorded copies, each copy is replaced in place by the
     * entry that entryCache maps it to. Example: for a list a, copy, b, the copy at index 1
     * becomes its original; because the list holds three entries, which is more than index plus
     * one, b is also passed the original through c.
     */
    private void reattachEdges(List blocks) {
        boolean BREAK_INSTRUCTION = c4.X;

        blockLoop:
        for (Object item : blocks) {
            blockPass:
            while (true) {
                cb block = (cb) item;
                int i = 0;

                edgeLoop:
                while (true) {
                    int count = i;
                    int size = cb.c(block).size();

                    entryLoop:
                    while (count < size) {
                        Edge edge = (Edge) cb.c(block).get(i);
                        cG dpEntry = this.c_4().c().c(edge);
                        item = dpEntry;
                        if (BREAK_INSTRUCTION) {
                            continue blockPass;
                        }

                        if (item != null && this.pageMap.containsKey(dpEntry)) {
                            for (E copy : (List<E>) this.pageMap.get(dpEntry)) {
                                E original = (E) this.entryCache.get(copy);
                                int position = dpEntry.c(copy);
                                dpEntry.c(position, original);
                                count = dpEntry.c_6();
                                size = position + 1;
                                if (BREAK_INSTRUCTION) {
                                    continue entryLoop;
                                }

                                if (count > size) {
                                    dpEntry.c(position + 1).c(original);
                                    if (BREAK_INSTRUCTION) {
                                        break;
                                    }
                                }
                            }
                        }

                        i++;
                        if (BREAK_INSTRUCTION) {
                            return;
                        }

                        continue edgeLoop;
                    }

                    continue blockLoop;
                }
            }
        }
    }

    /**
     * For each block entry that is a copy, the entry it was made from receives the copy's c_5()
     * value through T; blocks with no entries are skipped.
     */
    private void clearEdgeCopies(List blocks) {
        boolean BREAK_INSTRUCTION = c4.X;
        Iterator blockIterator = blocks.iterator();

        blockLoop:
        while (true) {
            boolean hasMore = blockIterator.hasNext();

            entryLoop:
            while (hasMore) {
                List cascades = cb.c_5((cb) blockIterator.next());
                hasMore = cascades.isEmpty();
                while (!hasMore) {
                    Iterator entryIterator = cascades.iterator();
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            continue blockLoop;
                        }

                        E entry = (E) entryIterator.next();
                        hasMore = this.entryCache.containsKey(entry);
                        if (BREAK_INSTRUCTION) {
                            break;
                        }

                        if (BREAK_INSTRUCTION) {
                            continue entryLoop;
                        }

                        if (hasMore) {
                            ((E) this.entryCache.get(entry)).T(entry.c_5());
                            if (BREAK_INSTRUCTION) {
                                return;
                            }
                        }
                    }
                }

                continue blockLoop;
            }

            return;
        }
    }

    /**
     * For each block, a cG is gathered per edge from the cascade, falling back to c_12().c_4 when
     * c() has none. The keys are then consumed in groups: the first remaining key leads, and
     * another key joins when its first entry equals the leader's, or has the same c(), the same
     * c_6() object and, when that object is non-null, a c_5() that passes T_4.
     */
    private void assignCopyCounts(Y cascade, List blocks) {
        boolean BREAK_INSTRUCTION = c4.X;
        TQ comparator = this.c().c_5().c_15();
        Iterator blockIterator = blocks.iterator();

        blockLoop:
        while (true) {
            int hasMore = blockIterator.hasNext() ? 1 : 0;

            nextBlock:
            while (hasMore != 0) {
                Object item = blockIterator.next();

                blockPass:
                while (true) {
                    cb block = (cb) item;
                    ArrayList dpKeys = new ArrayList(cb.c(block).size());
                    hasMore = 0;

                    collectPass:
                    while (true) {
                        int index = hasMore;
                        while (index < cb.c(block).size()) {
                            Edge edge = (Edge) cb.c(block).get(index);
                            cG dpKey = cascade.c().c(edge);
                            item = dpKey;
                            if (BREAK_INSTRUCTION) {
                                continue blockPass;
                            }

                            if (item == null) {
                                dpKey = cascade.c_12().c_4(edge);
                            }

                            if (dpKey != null) {
                                dpKeys.add(dpKey);
                            }

                            index++;
                            if (BREAK_INSTRUCTION) {
                                break;
                            }
                        }

                        while (!dpKeys.isEmpty()) {
                            E leader = null;
                            ArrayList originals = new ArrayList(dpKeys.size());
                            ArrayList representatives = new ArrayList(dpKeys.size());
                            hasMore = 0;
                            if (BREAK_INSTRUCTION) {
                                continue collectPass;
                            }

                            if (BREAK_INSTRUCTION) {
                                continue nextBlock;
                            }

                            int keyIndex = hasMore;
                            while (keyIndex < dpKeys.size()) {
                                cG dpKey = (cG) dpKeys.get(keyIndex);
                                E candidate = dpKey.c(0);
                                item = leader;
                                if (BREAK_INSTRUCTION) {
                                    continue blockPass;
                                }

                                match:
                                {
                                    if (item == null) {
                                        leader = candidate;
                                        representatives.add(dpKey);
                                        originals.add(cascade.c_12().c(dpKey));
                                        if (!BREAK_INSTRUCTION) {
                                            break match;
                                        }
                                    }

                                    if (leader.equals(candidate)
                                            || leader.c().equals(candidate.c())
                                            && leader.c_6() == candidate.c_6()
                                            && (leader.c_6() == null || leader.c_5().T_4(candidate.c_5()))) {
                                        originals.add(cascade.c_12().c(dpKey));
                                        representatives.add(dpKey);
                                    }
                                }

                                keyIndex++;
                                if (BREAK_INSTRUCTION) {
                                    break;
                                }
                            }

                            int markerToConsume;
                            clustering:
                            {
                                // A group with more than one c_12 entry is split with c6 and the
                                // comparator from c_15, and the parts are requeued until v()
                                // returns no further parts; a group of one is left as it is.
                                if (originals.size() > 1) {
                                    ObjectList queue = new ObjectList();
                                    queue.add(new c6(originals, 0, comparator));
                                    while (!queue.isEmpty()) {
                                        ObjectList parts = ((c6) queue.remove(0)).v();
                                        markerToConsume = parts.size();
                                        if (BREAK_INSTRUCTION) {
                                            break clustering;
                                        }

                                        if (markerToConsume > 0) {
                                            queue.appendAll(parts);
                                            if (BREAK_INSTRUCTION) {
                                                break;
                                            }
                                        }
                                    }
                                }

                                markerToConsume = dpKeys.size();
                            }

                            // Each round removes the whole group, leader included, so the loop
                            // always ends. Example: keys k1, k2 and k3, where only k2 matches k1,
                            // give the rounds {k1, k2} and then {k3}.
                            if (markerToConsume == representatives.size()) {
                                dpKeys.clear();
                                if (!BREAK_INSTRUCTION) {
                                    continue;
                                }
                            }

                            dpKeys.removeAll(representatives);
                            if (BREAK_INSTRUCTION) {
                                return;
                            }
                        }

                        continue blockLoop;
                    }
                }
            }

            return;
        }
    }

    /**
     * While the current block holds entries, any entry outside cb.c_6 of that block gets the k()
     * value from this.c_4().c_7().c_6(); entries inside it get 0, as do all entries when there is
     * no block or the block is empty.
     */
    protected double c_5(E entry) {
        if (this.currentBlock != null
                && !cb.c_5(this.currentBlock).isEmpty()
                && !cb.c_6(this.currentBlock).contains(entry)) {
            return this.c_4().c_7().c_6().k();
        } else {
            return 0.0;
        }
    }

    /**
     * Appends each entry of the current block to segments after calling v(false) on it; nothing is
     * added when inactive or outside a block, and entries already in the list are not checked for.
     */
    protected void c(List segments) {
        boolean BREAK_INSTRUCTION = c4.X;
        if (this.active && this.currentBlock != null) {
            Iterator var2 = cb.c_5(this.currentBlock).iterator();

            do {
                if (!var2.hasNext()) {
                    return;
                }

                E entry = (E) var2.next();
                entry.v(false);
                segments.add(entry);
            } while (!BREAK_INSTRUCTION);
        }
    }

    /**
     * Works over the entries that gatherEdges kept from the cascade's cG. An entry whose looked-up
     * c8 already matches its c_5() is simply added to the block. Otherwise a new E is made from
     * the resolved entry, given that c8, recorded in entryCache against the resolved entry, and
     * put in the block in place of the present entry.
     */
    private void moveEdges(Y cascade) {
        boolean BREAK_INSTRUCTION = c4.X;
        cG sourceEntry = cascade.c().c(cascade.c_6());
        if (sourceEntry == null) {
            return;
        }

        ArrayList edges = new ArrayList(sourceEntry.c_6());
        HashMap originals = new HashMap();
        this.gatherEdges(cascade, edges, originals);

        for (int i = 0; i < edges.size(); ++i) {
            // Here cached is the resolved entry taken from edges, and original is the entry
            // present in the cG that it maps to.
            E cached = (E) edges.get(i);
            E original = (E) originals.get(cached);
            cM miEntry = this.findEdgeCopy(sourceEntry, original);
            c8 edge = miEntry.T_6();
            moved:
            {
                if (edge.T_4(original.c_5())) {
                    this.currentBlock.T(original);
                    if (!BREAK_INSTRUCTION) {
                        break moved;
                    }
                }

                E copy = new E(cached);
                copy.T(edge);
                // The copy is mapped to the resolved entry, so while the caches last even a copy
                // made from a copy points back to the entry that was first copied.
                this.entryCache.put(copy, cached);
                this.currentBlock.v(original);
                this.currentBlock.T(copy);
            }

            if (BREAK_INSTRUCTION) {
                break;
            }
        }
    }

    /**
     * Looks up the cM for expected in the cx of searchEntry. Failing that, it tries the copies
     * recorded for searchEntry whose original equals expected and returns the lookup of the first
     * such copy, or null.
     */
    private cM findEdgeCopy(cG searchEntry, E expected) {
        boolean BREAK_INSTRUCTION = c4.X;
        cx mi = this.c_4().c_12().c(searchEntry);
        cM result = mi.c(expected);
        if (result != null) {
            return result;
        }

        for (E cachedCopy : (List<E>) this.pageMap.get(searchEntry)) {
            Object entry = this.entryCache.get(cachedCopy);
            while (entry.equals(expected)) {
                entry = mi.c(cachedCopy);
                if (!BREAK_INSTRUCTION) {
                    return (cM) entry;
                }
            }
        }

        return null;
    }

    /**
     * Resets every entry with T(0.0), including the ones it skips, and keeps only entries whose
     * c() is neither c_9 nor T_4 for the cascade. Each kept entry is resolved through entryCache,
     * and copies are recorded per cG in pageMap for reattachEdges and findEdgeCopy; the list is
     * created with room for three on first use.
     */
    private void gatherEdges(Y cascade, List edges, HashMap originals) {
        boolean BREAK_INSTRUCTION = c4.X;
        cG sourceEntry = cascade.c().c(cascade.c_6());
        if (sourceEntry == null) {
            return;
        }

        int i = 0;
        int amount = sourceEntry.c_6();
        while (i < amount) {
            E candidate = sourceEntry.c(i);
            candidate.T(0.0);
            c7 targetBlock = candidate.c();
            if (!cascade.c_9(targetBlock) && !cascade.T_4(targetBlock)) {
                E original = this.entryCache.containsKey(candidate) ? (E) this.entryCache.get(candidate) : candidate;
                if (candidate != original) {
                    List copies = (List) this.pageMap.get(sourceEntry);
                    if (copies == null) {
                        copies = new ArrayList(3);
                        this.pageMap.put(sourceEntry, copies);
                    }

                    copies.add(candidate);
                }

                // edges receives the resolved entry, and originals maps that entry to the one
                // present in the cG.
                originals.put(original, candidate);
                edges.add(original);
            }

            i++;
            if (BREAK_INSTRUCTION) {
                break;
            }
        }
    }

    /**
     * Checks the O.C list first and then the O.D list that To.T fills; a missing list counts as
     * not containing the node.
     */
    private boolean containsTreeNode(c7 node, Node treeNode) {
        List regular = this.getPrimaryEdges(node);
        if (regular != null && regular.contains(treeNode)) {
            return true;
        } else {
            List deferred = this.getDeferredEdges(node);
            return deferred != null && deferred.contains(treeNode);
        }
    }

    private List getDeferredEdges(c7 node) {
        return (List) node.c(O.D);
    }

    private List getPrimaryEdges(c7 node) {
        return (List) node.c(O.C);
    }

    /**
     * Package-level accessors for the private state of a Tm; the wrappers built in prepare are
     * handed this instance.
     */
    static DataMap c(Tm self) {
        return self.nodeFlags;
    }

    static DataProvider C(Tm self) {
        return self.savedSecondEdgeData;
    }

    static DataProvider r(Tm self) {
        return self.savedFirstEdgeData;
    }

    static DataProvider c_8(Tm self) {
        return self.savedSecondPortData;
    }

    static DataProvider v(Tm self) {
        return self.savedFirstPortData;
    }

    static DataProvider T(Tm self) {
        return self.savedTargetDescriptor;
    }

    static DataProvider m(Tm self) {
        return self.savedSourceDescriptor;
    }
}
