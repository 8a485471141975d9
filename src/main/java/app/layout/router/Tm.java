/*
 * Groups edges that share a source or target group descriptor at one node into EdgeBlocks, and
 * keeps the graph's providers consistent with that grouping for one routing pass. The entry call
 * startPass sets active and runs prepare, which builds the edge-to-block map under
 * EDGE_BLOCKS_KEY, applies graph.reverse and EdgeLayouts.reverse to target-grouped edges, swaps
 * six providers for wrappers and installs per-edge GroupedEdgeDescriptors; endPass undoes all of
 * it. In between, prepareCascade sizes each block and scans its edges, startCascade and
 * copyEntries track the current block and replace entries with copies, and restoreEntries puts
 * the originals back. entryCache and copiesByList carry copies across consecutive cascades of one
 * block and are emptied when the block changes.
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

// Bundles edges that share a source or target group descriptor at the same node into EdgeBlocks.
class Tm extends RoutingStage {
    // Copied entries mapped to the entries they were copied from.
    private final HashMap entryCache = new HashMap();
    // Copied entries found in each EntryList.
    private final HashMap copiesByList = new HashMap();
    /**
     * Marks edges that were grouped at their target and passed through graph.reverse and
     * EdgeLayouts.reverse in prepare; it is null again after restoreDescriptors.
     */
    private DataMap reversedEdges;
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
     * When set, prepareCascade reads per-edge descriptors from it, and restoreDescriptors puts it
     * back under the edge layout descriptor key.
     */
    private DataProvider savedLayoutDescriptor;
    /**
     * Blocks of the previous and the current cascade; startCascade compares them to decide whether
     * entryCache and copiesByList are kept.
     */
    private EdgeBlock previousBlock;
    private EdgeBlock currentBlock;
    /**
     * True only when the graph had a source or target group provider at startPass; most hooks
     * return early otherwise.
     */
    private boolean active;

    /**
     * Grouping runs only when at least one of the two group providers exists; with neither of
     * them, the graph is left untouched.
     */
    protected void startPass(RoutingContext context) {
        super.startPass(context);
        Graph graph = context.getGraph();
        this.active = graph.getProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR) != null || graph.getProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR) != null;
        if (this.active) {
            this.prepare();
        }
    }

    /**
     * Undoes the changes made by prepare before delegating to super, and only when prepare ran;
     * the block fields are reset so that a later pass starts without a current block.
     */
    protected void endPass() {
        if (this.active) {
            this.restoreDescriptors();
            this.clearCaches();
            this.previousBlock = null;
            this.currentBlock = null;
        }

        super.endPass();
    }

    /**
     * Runs in three passes whose order matters. Blocks are found while the original group
     * providers are still installed. Target-grouped edges are then flagged and the providers
     * swapped. Only after that are GroupedEdgeDescriptors built, because their constructor reads
     * the EDGE_BLOCKS_KEY map filled by the first pass.
     */
    private void prepare() {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        Graph graph = this.getContext().getGraph();
        DataProvider sourceDescriptors = graph.getProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR);
        DataProvider targetDescriptors = graph.getProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR);
        DataMap edgeToBlock = Providers.createMap();
        HashMap blockMap = new HashMap();
        // The map is registered before it is filled, so the same object is visible under
        // EDGE_BLOCKS_KEY as edges are added; GroupedEdgeDescriptor and the hooks look blocks up
        // through this key.
        graph.setProvider(RouterValues.EDGE_BLOCKS_KEY, edgeToBlock);
        EdgeList targetGroupedEdges = new EdgeList();
        EdgeCursor allEdges = graph.getEdges();

        while (true) {
            if (allEdges.hasNext()) {
                Edge edge = allEdges.next();
                EdgeBlock block = null;
                if (BREAK_INSTRUCTION) {
                    break;
                }

                // An edge joins a block only when another edge at the same end carries the
                // identical descriptor object. The source descriptor is tried first, so an edge
                // that matches at both ends is grouped at its source. Example: at a source node
                // whose out-edges carry A, A and B, the two A edges get EdgeBlock(source, A, false)
                // and the B edge gets no block.
                if (sourceDescriptors != null && sourceDescriptors.get(edge) != null) {
                    Object descriptor = sourceDescriptors.get(edge);
                    block = sharesDescriptor(edge, descriptor, sourceDescriptors, true) ? new EdgeBlock(edge.getSource(), descriptor, false) : null;
                }

                // Target blocks use the edge's target end and the true flag, and these edges are
                // listed for the flagging pass.
                if (block == null && targetDescriptors != null && targetDescriptors.get(edge) != null) {
                    Object descriptor = targetDescriptors.get(edge);
                    block = sharesDescriptor(edge, descriptor, targetDescriptors, false) ? new EdgeBlock(edge.getTarget(), descriptor, true) : null;
                    if (block != null) {
                        targetGroupedEdges.add(edge);
                    }
                }

                if (block != null) {
                    // blockMap maps each block to the first equal instance, so an edge whose new
                    // block equals an earlier one is added to that earlier object instead.
                    if (blockMap.containsKey(block)) {
                        block = (EdgeBlock) blockMap.get(block);
                        if (BREAK_INSTRUCTION) {
                            blockMap.put(block, block);
                        }
                    } else {
                        blockMap.put(block, block);
                    }

                    EdgeBlock.getEdges(block).add(edge);
                    edgeToBlock.set(edge, block);
                }

                allEdges.advance();
                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            this.reversedEdges = Providers.createMap();
            break;
        }

        EdgeCursor targetGrouped = targetGroupedEdges.cursor();

        while (true) {
            if (targetGrouped.hasNext()) {
                Edge grouped = targetGrouped.next();
                // Each target-grouped edge goes through graph.reverse and through
                // EdgeLayouts.reverse on its layout, and is then flagged; restoreDescriptors
                // repeats the same two calls on every flagged edge.
                graph.reverse(grouped);
                EdgeLayouts.reverse(graph.getLayout(grouped));
                this.reversedEdges.set(grouped, true);
                targetGrouped.advance();
                if (BREAK_INSTRUCTION) {
                    break;
                }

                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            // The current providers are kept before being replaced so that restoreDescriptors can
            // reinstate them; the wrappers receive this instance, and the static accessors at the
            // end of the class expose the saved providers and reversedEdges.
            this.savedFirstEdgeData = graph.getProvider(EdgeDataKeys.FIRST_EDGE_DATA);
            this.savedSecondEdgeData = graph.getProvider(EdgeDataKeys.SECOND_EDGE_DATA);
            this.savedFirstPortData = graph.getProvider(PortDescription.FIRST_PORT_DATA);
            this.savedSecondPortData = graph.getProvider(PortDescription.SECOND_PORT_DATA);
            this.savedSourceDescriptor = sourceDescriptors;
            this.savedTargetDescriptor = targetDescriptors;
            graph.setProvider(EdgeDataKeys.FIRST_EDGE_DATA, new FirstEdgeDataWrapper(this));
            graph.setProvider(EdgeDataKeys.SECOND_EDGE_DATA, new SecondEdgeDataWrapper(this));
            graph.setProvider(PortDescription.FIRST_PORT_DATA, new FirstPortDataWrapper(this));
            graph.setProvider(PortDescription.SECOND_PORT_DATA, new SecondPortDataWrapper(this));
            graph.setProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR, new SourceGroupWrapper(this));
            graph.setProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR, new TargetGroupWrapper(this));
            break;
        }

        DataMap edgeDescriptors = Providers.createMap();
        EdgeCursor edges = graph.getEdges();

        while (edges.hasNext()) {
            Edge edge = edges.next();
            EdgeLayoutDescriptor delegate = this.getContext().getSettings().getDescriptor(edge);
            if (BREAK_INSTRUCTION) {
                return;
            }

            // Edges in a block get a GroupedEdgeDescriptor around the context's own descriptor,
            // carrying the edge's flag; all other edges keep that descriptor unchanged. Example: a
            // target-grouped edge yields GroupedEdgeDescriptor(..., true), so its
            // getTargetDistance() answers with the delegate's getSourceDistance().
            if (edgeToBlock.get(edge) != null) {
                edgeDescriptors.set(edge, new GroupedEdgeDescriptor(this, delegate, edge, this.reversedEdges.getBool(edge)));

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

        // The provider found under this key is saved first, so that prepareCascade reads per-edge
        // values from it and restoreDescriptors puts it back, or removes the key when there was
        // none.
        this.savedLayoutDescriptor = graph.getProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
        graph.setProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", edgeDescriptors);
    }

    // True if another edge at the same end node carries the same descriptor.
    private static boolean sharesDescriptor(Edge edge, Object descriptor, DataProvider descriptors, boolean outgoing) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        // With outgoing, the scan covers the out-edges of the edge's source; otherwise it covers
        // the in-edges of its target.
        EdgeCursor edges = outgoing ? edge.getSource().getOutEdges() : edge.getTarget().getInEdges();

        while (edges.hasNext()) {
            Edge other = edges.next();
            // Descriptors are compared by reference, so equal but distinct objects do not count;
            // the edge itself is skipped, so a lone edge with a descriptor returns false.
            if (other == edge || descriptors.get(other) != descriptor) {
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
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        Graph graph = this.getContext().getGraph();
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

        EdgeCursor edges = graph.getEdges();

        while (true) {
            if (edges.hasNext()) {
                Edge edge = edges.next();
                if (BREAK_INSTRUCTION) {
                    break;
                }

                // Repeats graph.reverse and EdgeLayouts.reverse on every edge flagged in prepare,
                // then drops the EDGE_BLOCKS_KEY map; reversedEdges is still needed here, so it is
                // nulled only afterwards.
                if (this.reversedEdges.getBool(edge)) {
                    graph.reverse(edge);
                    EdgeLayouts.reverse(graph.getLayout(edge));
                }

                edges.advance();
                if (!BREAK_INSTRUCTION) {
                    continue;
                }
            }

            graph.removeProvider(RouterValues.EDGE_BLOCKS_KEY);
            break;
        }

        this.reversedEdges = null;
    }

    protected void prepareCascade(Cascade cascade) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        super.prepareCascade(cascade);
        if (!this.active) {
            return;
        }

        RoutingContext context = this.getContext();
        Graph graph = context.getGraph();
        DataProvider edgeToBlock = graph.getProvider(RouterValues.EDGE_BLOCKS_KEY);
        if (edgeToBlock != null) {
            // Each block is collected once, in the order in which its first edge is met among this
            // cascade's edges.
            HashSet seenBlocks = new HashSet();
            ArrayList relevantBlocks = new ArrayList(2);
            EdgeCursor seenEdges = cascade.getEdges();

            while (seenEdges.hasNext()) {
                EdgeBlock block = (EdgeBlock) edgeToBlock.get(seenEdges.next());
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

            EdgeLayoutDescriptor defaultDescriptor = context.getSettings().getDefaultDescriptor();

            blockLoop:
            for (Object item : relevantBlocks) {
                blockPass:
                while (true) {
                    EdgeBlock block = (EdgeBlock) item;
                    // Blocks for which EdgeBlock.isScanned is true are skipped; this method calls
                    // EdgeBlock.setScanned(block, true) once it has scanned a block.
                    if (EdgeBlock.isScanned(block)) {
                        break;
                    }

                    // The block value is the largest per-edge value over all of the block's edges,
                    // not only those in this cascade. Flagged edges contribute the target distance
                    // and the rest the source distance, mirroring how GroupedEdgeDescriptor swaps
                    // the two. Example: unflagged edges with source distances 10, 25 and 15 give
                    // 25, which every GroupedEdgeDescriptor of the block then returns from
                    // getSourceDistance().
                    double supportLength = 0.0;
                    int i = 0;
                    while (i < EdgeBlock.getEdges(block).size()) {
                        Edge edge = (Edge) EdgeBlock.getEdges(block).get(i);
                        boolean candidateSupport = this.reversedEdges.getBool(edge);
                        item = this.savedLayoutDescriptor;
                        if (BREAK_INSTRUCTION) {
                            continue blockPass;
                        }

                        EdgeLayoutDescriptor edgeDescriptor;
                        // Edges without a descriptor in savedLayoutDescriptor, or every edge when
                        // it is null, fall back to the default descriptor of the settings.
                        if (item != null) {
                            edgeDescriptor = (EdgeLayoutDescriptor) this.savedLayoutDescriptor.get(edge);
                            if (edgeDescriptor == null) {
                                edgeDescriptor = defaultDescriptor;
                                if (BREAK_INSTRUCTION) {
                                    edgeDescriptor = defaultDescriptor;
                                }
                            }
                        } else {
                            edgeDescriptor = defaultDescriptor;
                        }

                        supportLength = Math.max(supportLength, candidateSupport ? edgeDescriptor.getTargetDistance() : edgeDescriptor.getSourceDistance());
                        i++;
                        if (BREAK_INSTRUCTION) {
                            break;
                        }
                    }

                    EdgeBlock.setDistance(block, supportLength);
                    int index = 0;

                    while (true) {
                        int position = index;

                        edgePass:
                        while (true) {
                            if (position < EdgeBlock.getEdges(block).size()) {
                                Edge edge = (Edge) EdgeBlock.getEdges(block).get(index);
                                // The settings' isRouted(edge, graph) is called for each edge.
                                // When it returns false, the block takes, through addEntry, each
                                // entry in this cascade's table for the edge whose cell lists the
                                // edge's target in neither LISTED_NODES nor COVERING_NODES.
                                boolean routed = context.getSettings().isRouted(edge, graph);
                                if (!BREAK_INSTRUCTION) {
                                    if (!routed) {
                                        EntryTable entryTable = cascade.getEntryTables().get(edge);
                                        if (entryTable != null && entryTable.entries != null) {
                                            ArrayList entries = entryTable.entries.asList();
                                            int j = 0;

                                            do {
                                                if (j >= entries.size()) {
                                                    break;
                                                }

                                                CascadeEntry entry = (CascadeEntry) entries.get(j);
                                                position = this.isListedAt(entry.getCell(), edge.getTarget()) ? 1 : 0;
                                                if (BREAK_INSTRUCTION) {
                                                    continue edgePass;
                                                }

                                                if (position == 0) {
                                                    block.addEntry(entry);
                                                }

                                                j++;
                                            } while (!BREAK_INSTRUCTION);
                                        }
                                    }

                                    // Advancing index and leaving the inner loop re-reads
                                    // position, so every block edge is scanned before setScanned
                                    // marks the block and the next block begins.
                                    index++;
                                    if (!BREAK_INSTRUCTION) {
                                        break;
                                    }

                                    EdgeBlock.setScanned(block, true);
                                }
                            } else {
                                EdgeBlock.setScanned(block, true);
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
     * The current block is looked up from the cascade's main edge. The caches survive only
     * between consecutive cascades in the same non-null block; a null current or previous block,
     * or a different one, empties them. Example: cascades in blocks B, B and C keep the copies
     * from the first B for the second, and clear them for C.
     */
    protected void startCascade(Cascade cascade) {
        super.startCascade(cascade);
        if (!this.active) {
            return;
        }

        Object block = this.getContext().getGraph().getProvider(RouterValues.EDGE_BLOCKS_KEY).get(cascade.getMainEdge());
        this.currentBlock = (EdgeBlock) block;
        if (this.currentBlock == null || this.previousBlock == null || !this.previousBlock.equals(this.currentBlock)) {
            this.clearCaches();
        }

        this.previousBlock = this.currentBlock;
    }

    private void clearCaches() {
        this.entryCache.clear();
        this.copiesByList.clear();
    }

    /**
     * Entries are copied only for cascades whose edge belongs to a block.
     */
    protected void copyEntries(Cascade cascade) {
        if (!this.active) {
            return;
        }

        if (this.currentBlock != null) {
            this.moveEntriesToBlock(cascade);
        }
    }

    /**
     * Order matters. Copies are first swapped back for their originals in each EntryList, then the
     * values set on copies are handed to the originals, and only then are keys grouped. All three
     * steps work on the blocks of this cascade's edges.
     */
    protected void restoreEntries(Cascade cascade) {
        if (!this.active) {
            return;
        }

        List blocks = this.collectBlocks(cascade);
        this.reattachOriginals(blocks);
        this.passCandidatesToOriginals(blocks);
        this.sortMatchingTables(cascade, blocks);
    }

    /**
     * Returns the distinct blocks of the cascade's edges in first-seen order, or an empty list
     * when EDGE_BLOCKS_KEY holds no map.
     */
    private List collectBlocks(Cascade cascade) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        Set seenBlocks = new HashSet();
        ArrayList relevantBlocks = new ArrayList(2);
        DataProvider edgeToBlock = this.getContext().getGraph().getProvider(RouterValues.EDGE_BLOCKS_KEY);
        EdgeCursor seenEdges = cascade.getEdges();

        while (seenEdges.hasNext()) {
            Edge seenEdge = seenEdges.next();
            if (edgeToBlock != null && edgeToBlock.get(seenEdge) != null && seenBlocks.add(edgeToBlock.get(seenEdge))) {
                relevantBlocks.add(edgeToBlock.get(seenEdge));
            }

            seenEdges.advance();
            if (BREAK_INSTRUCTION) {
                break;
            }
        }

        return relevantBlocks;
    }

    /**
     * For every block edge whose EntryList has recorded copies, each copy is replaced in place by the
     * entry that entryCache maps it to. Example: for a list a, copy, b, the copy at index 1
     * becomes its original; because the list holds three entries, which is more than index plus
     * one, b is also passed the original through setPrevious.
     */
    private void reattachOriginals(List blocks) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;

        blockLoop:
        for (Object item : blocks) {
            blockPass:
            while (true) {
                EdgeBlock block = (EdgeBlock) item;
                int i = 0;

                edgeLoop:
                while (true) {
                    int count = i;
                    int size = EdgeBlock.getEdges(block).size();

                    entryLoop:
                    while (count < size) {
                        Edge edge = (Edge) EdgeBlock.getEdges(block).get(i);
                        EntryList dpEntry = this.getCascade().getEntryLists().get(edge);
                        item = dpEntry;
                        if (BREAK_INSTRUCTION) {
                            continue blockPass;
                        }

                        if (item != null && this.copiesByList.containsKey(dpEntry)) {
                            for (CascadeEntry copy : (List<CascadeEntry>) this.copiesByList.get(dpEntry)) {
                                CascadeEntry original = (CascadeEntry) this.entryCache.get(copy);
                                int position = dpEntry.indexOf(copy);
                                dpEntry.set(position, original);
                                count = dpEntry.size();
                                size = position + 1;
                                if (BREAK_INSTRUCTION) {
                                    continue entryLoop;
                                }

                                if (count > size) {
                                    dpEntry.get(position + 1).setPrevious(original);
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
     * For each block entry that is a copy, the entry it was made from receives the copy's
     * candidate; blocks with no entries are skipped.
     */
    private void passCandidatesToOriginals(List blocks) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        Iterator blockIterator = blocks.iterator();

        blockLoop:
        while (true) {
            boolean hasMore = blockIterator.hasNext();

            entryLoop:
            while (hasMore) {
                List entries = EdgeBlock.getEntries((EdgeBlock) blockIterator.next());
                hasMore = entries.isEmpty();
                while (!hasMore) {
                    Iterator entryIterator = entries.iterator();
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            continue blockLoop;
                        }

                        CascadeEntry entry = (CascadeEntry) entryIterator.next();
                        hasMore = this.entryCache.containsKey(entry);
                        if (BREAK_INSTRUCTION) {
                            break;
                        }

                        if (BREAK_INSTRUCTION) {
                            continue entryLoop;
                        }

                        if (hasMore) {
                            ((CascadeEntry) this.entryCache.get(entry)).setCandidate(entry.getCandidate());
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
     * For each block, an EntryList is gathered per edge from the cascade, falling back to the
     * entry tables when the entry lists have none. The keys are then consumed in groups: the first
     * remaining key leads, and another key joins when its first entry equals the leader's, or has
     * the same cell, the same anchor object and, when that object is non-null, a candidate that
     * is the same as the leader's.
     */
    private void sortMatchingTables(Cascade cascade, List blocks) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        TableSizeOrder comparator = this.getContext().getSettings().getComparator();
        Iterator blockIterator = blocks.iterator();

        blockLoop:
        while (true) {
            int hasMore = blockIterator.hasNext() ? 1 : 0;

            nextBlock:
            while (hasMore != 0) {
                Object item = blockIterator.next();

                blockPass:
                while (true) {
                    EdgeBlock block = (EdgeBlock) item;
                    ArrayList dpKeys = new ArrayList(EdgeBlock.getEdges(block).size());
                    hasMore = 0;

                    collectPass:
                    while (true) {
                        int index = hasMore;
                        while (index < EdgeBlock.getEdges(block).size()) {
                            Edge edge = (Edge) EdgeBlock.getEdges(block).get(index);
                            EntryList dpKey = cascade.getEntryLists().get(edge);
                            item = dpKey;
                            if (BREAK_INSTRUCTION) {
                                continue blockPass;
                            }

                            if (item == null) {
                                dpKey = cascade.getEntryTables().getEntries(edge);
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
                            CascadeEntry leader = null;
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
                                EntryList dpKey = (EntryList) dpKeys.get(keyIndex);
                                CascadeEntry candidate = dpKey.get(0);
                                item = leader;
                                if (BREAK_INSTRUCTION) {
                                    continue blockPass;
                                }

                                match:
                                {
                                    if (item == null) {
                                        leader = candidate;
                                        representatives.add(dpKey);
                                        originals.add(cascade.getEntryTables().get(dpKey));
                                        if (!BREAK_INSTRUCTION) {
                                            break match;
                                        }
                                    }

                                    if (leader.equals(candidate)
                                            || leader.getCell().equals(candidate.getCell())
                                            && leader.getAnchor() == candidate.getAnchor()
                                            && (leader.getAnchor() == null || leader.getCandidate().sameAs(candidate.getCandidate()))) {
                                        originals.add(cascade.getEntryTables().get(dpKey));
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
                                // A group with more than one entry table is split with SortRange
                                // and the settings' comparator, and the parts are requeued until
                                // sort() returns no further parts; a group of one is left as it is.
                                if (originals.size() > 1) {
                                    ObjectList queue = new ObjectList();
                                    queue.add(new SortRange(originals, 0, comparator));
                                    while (!queue.isEmpty()) {
                                        ObjectList parts = ((SortRange) queue.remove(0)).sort();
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
     * While the current block holds entries, any entry outside the entry set of that block gets
     * the multiplicity cost of the current cascade's descriptor; entries inside it get 0, as do
     * all entries when there is no block or the block is empty.
     */
    protected double getEntryCost(CascadeEntry entry) {
        if (this.currentBlock != null
                && !EdgeBlock.getEntries(this.currentBlock).isEmpty()
                && !EdgeBlock.getEntrySet(this.currentBlock).contains(entry)) {
            return this.getCascade().getDescriptor().getMultiplicity().getCost();
        } else {
            return 0.0;
        }
    }

    /**
     * Appends each entry of the current block to segments after calling setOpen(false) on it;
     * nothing is added when inactive or outside a block, and entries already in the list are not
     * checked for.
     */
    protected void addBlockEntries(List segments) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        if (this.active && this.currentBlock != null) {
            Iterator entries = EdgeBlock.getEntries(this.currentBlock).iterator();

            do {
                if (!entries.hasNext()) {
                    return;
                }

                CascadeEntry entry = (CascadeEntry) entries.next();
                entry.setOpen(false);
                segments.add(entry);
            } while (!BREAK_INSTRUCTION);
        }
    }

    /**
     * Works over the entries that gatherEntries kept from the cascade's EntryList. An entry whose
     * looked-up candidate is already the same as its own is simply added to the block. Otherwise a
     * new CascadeEntry is made from the resolved entry, given that candidate, recorded in
     * entryCache against the resolved entry, and put in the block in place of the present entry.
     */
    private void moveEntriesToBlock(Cascade cascade) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        EntryList sourceEntry = cascade.getEntryLists().get(cascade.getMainEdge());
        if (sourceEntry == null) {
            return;
        }

        ArrayList entries = new ArrayList(sourceEntry.size());
        HashMap originals = new HashMap();
        this.gatherEntries(cascade, entries, originals);

        for (int i = 0; i < entries.size(); ++i) {
            // Here cached is the resolved entry taken from entries, and original is the entry
            // present in the EntryList that it maps to.
            CascadeEntry cached = (CascadeEntry) entries.get(i);
            CascadeEntry original = (CascadeEntry) originals.get(cached);
            EntryInfo info = this.findEntryInfo(sourceEntry, original);
            PortCandidate candidate = info.getCandidate();
            moved:
            {
                if (candidate.sameAs(original.getCandidate())) {
                    this.currentBlock.addEntry(original);
                    if (!BREAK_INSTRUCTION) {
                        break moved;
                    }
                }

                CascadeEntry copy = new CascadeEntry(cached);
                copy.setCandidate(candidate);
                // The copy is mapped to the resolved entry, so while the caches last even a copy
                // made from a copy points back to the entry that was first copied.
                this.entryCache.put(copy, cached);
                this.currentBlock.removeEntry(original);
                this.currentBlock.addEntry(copy);
            }

            if (BREAK_INSTRUCTION) {
                break;
            }
        }
    }

    /**
     * Looks up the EntryInfo for expected in the EntryTable of searchEntry. Failing that, it tries
     * the copies recorded for searchEntry whose original equals expected and returns the lookup of
     * the first such copy, or null.
     */
    private EntryInfo findEntryInfo(EntryList searchEntry, CascadeEntry expected) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        EntryTable table = this.getCascade().getEntryTables().get(searchEntry);
        EntryInfo result = table.getInfo(expected);
        if (result != null) {
            return result;
        }

        for (CascadeEntry cachedCopy : (List<CascadeEntry>) this.copiesByList.get(searchEntry)) {
            Object entry = this.entryCache.get(cachedCopy);
            while (entry.equals(expected)) {
                entry = table.getInfo(cachedCopy);
                if (!BREAK_INSTRUCTION) {
                    return (EntryInfo) entry;
                }
            }
        }

        return null;
    }

    /**
     * Resets every entry with setCost(0.0), including the ones it skips, and keeps only entries
     * whose cell is neither the start nor the end of the cascade. Each kept entry is resolved
     * through entryCache, and copies are recorded per EntryList in copiesByList for
     * reattachOriginals and findEntryInfo; the list is created with room for three on first use.
     */
    private void gatherEntries(Cascade cascade, List entries, HashMap originals) {
        boolean BREAK_INSTRUCTION = RouterValues.BREAK_INSTRUCTION;
        EntryList sourceEntry = cascade.getEntryLists().get(cascade.getMainEdge());
        if (sourceEntry == null) {
            return;
        }

        int i = 0;
        int amount = sourceEntry.size();
        while (i < amount) {
            CascadeEntry candidate = sourceEntry.get(i);
            candidate.setCost(0.0);
            GridCell cell = candidate.getCell();
            if (!cascade.isStart(cell) && !cascade.isEnd(cell)) {
                CascadeEntry original = this.entryCache.containsKey(candidate) ? (CascadeEntry) this.entryCache.get(candidate) : candidate;
                if (candidate != original) {
                    List copies = (List) this.copiesByList.get(sourceEntry);
                    if (copies == null) {
                        copies = new ArrayList(3);
                        this.copiesByList.put(sourceEntry, copies);
                    }

                    copies.add(candidate);
                }

                // entries receives the resolved entry, and originals maps that entry to the one
                // present in the EntryList.
                originals.put(original, candidate);
                entries.add(original);
            }

            i++;
            if (BREAK_INSTRUCTION) {
                break;
            }
        }
    }

    /**
     * Checks the LISTED_NODES list first and then the COVERING_NODES list that
     * NodeObstacleStage.recordCoveringNodes fills; a missing list counts as not containing the
     * node.
     */
    private boolean isListedAt(GridCell cell, Node node) {
        List listed = this.getListedNodes(cell);
        if (listed != null && listed.contains(node)) {
            return true;
        } else {
            List covering = this.getCoveringNodes(cell);
            return covering != null && covering.contains(node);
        }
    }

    private List getCoveringNodes(GridCell cell) {
        return (List) cell.getAttribute(CellKeys.COVERING_NODES);
    }

    private List getListedNodes(GridCell cell) {
        return (List) cell.getAttribute(CellKeys.LISTED_NODES);
    }

    /**
     * Package-level accessors for the private state of a Tm; the wrappers built in prepare are
     * handed this instance.
     */
    static DataMap getReversedEdges(Tm self) {
        return self.reversedEdges;
    }

    static DataProvider getSavedSecondEdgeData(Tm self) {
        return self.savedSecondEdgeData;
    }

    static DataProvider getSavedFirstEdgeData(Tm self) {
        return self.savedFirstEdgeData;
    }

    static DataProvider getSavedSecondPortData(Tm self) {
        return self.savedSecondPortData;
    }

    static DataProvider getSavedFirstPortData(Tm self) {
        return self.savedFirstPortData;
    }

    static DataProvider getSavedTargetDescriptor(Tm self) {
        return self.savedTargetDescriptor;
    }

    static DataProvider getSavedSourceDescriptor(Tm self) {
        return self.savedSourceDescriptor;
    }
}
