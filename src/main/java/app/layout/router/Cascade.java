/*
 * A cascade of the router's search: a main edge with the edges searched with it, the entry lists
 * and tables of those edges, its start and end cells, and its edge layout descriptor.
 */
package app.layout.router;

import app.lookup.Edge;
import app.lookup.EdgeCursor;

import java.util.List;

class Cascade {
    private final Edge mainEdge;
    private final List edges;
    private final GridCell start;
    private final GridCell end;
    private final EdgeLayoutDescriptor descriptor;
    private final EdgeEntries entries = new EdgeEntries();
    private final EntryTables tables = new EntryTables();

    Cascade(Edge mainEdge, List edges, GridCell start, GridCell end, EdgeLayoutDescriptor descriptor) {
        this.mainEdge = mainEdge;
        this.edges = edges;
        this.start = start;
        this.end = end;
        this.descriptor = descriptor;
    }

    Edge getMainEdge() {
        return mainEdge;
    }

    EdgeCursor getEdges() {
        return new EdgeCursor(edges);
    }

    EdgeEntries getEntryLists() {
        return entries;
    }

    EntryTables getEntryTables() {
        return tables;
    }

    /** Whether the cell is the cascade's start cell. */
    boolean isStart(GridCell cell) {
        return cell == start;
    }

    /** Whether the cell is the cascade's end cell. */
    boolean isEnd(GridCell cell) {
        return cell == end;
    }

    EdgeLayoutDescriptor getDescriptor() {
        return descriptor;
    }
}
