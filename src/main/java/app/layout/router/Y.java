/*
 * A cascade of the router's search: a main edge c_6() with the edges searched with it, the entry
 * lists c() and tables c_12() of those edges, its start and end cells, and its edge layout
 * descriptor c_7().
 */
package app.layout.router;

import app.lookup.Edge;
import app.lookup.EdgeCursor;

import java.util.List;

class Y {
    private final Edge mainEdge;
    private final List edges;
    private final c7 start;
    private final c7 end;
    private final Tw descriptor;
    private final EdgeEntries entries = new EdgeEntries();
    private final EntryTables tables = new EntryTables();

    Y(Edge mainEdge, List edges, c7 start, c7 end, Tw descriptor) {
        this.mainEdge = mainEdge;
        this.edges = edges;
        this.start = start;
        this.end = end;
        this.descriptor = descriptor;
    }

    Edge c_6() {
        return mainEdge;
    }

    EdgeCursor c_5() {
        return new EdgeCursor(edges);
    }

    EdgeEntries c() {
        return entries;
    }

    EntryTables c_12() {
        return tables;
    }

    /** Whether the cell is the cascade's start cell. */
    boolean c_9(c7 cell) {
        return cell == start;
    }

    /** Whether the cell is the cascade's end cell. */
    boolean T_4(c7 cell) {
        return cell == end;
    }

    Tw c_7() {
        return descriptor;
    }
}
