/*
 * The entry tables (cx) of a cascade, found by edge or by entry list; a table put under an edge
 * is also found by its own entry list K.
 */
package app.layout.router;

import app.lookup.Edge;

import java.util.HashMap;
import java.util.Map;

class EntryTables {
    private final Map tables = new HashMap();

    void put(Edge edge, cx table) {
        tables.put(edge, table);
        tables.put(table.K, table);
    }

    cx c(Edge edge) {
        return (cx) tables.get(edge);
    }

    cx c(cG entries) {
        return (cx) tables.get(entries);
    }

    /** The entry list of the edge's table, or null. */
    cG c_4(Edge edge) {
        cx table = c(edge);
        return table == null ? null : table.K;
    }
}
