/*
 * The EntryTables of a cascade, found by edge or by entry list; a table put under an edge is also
 * found by its own entry list.
 */
package app.layout.router;

import app.lookup.Edge;

import java.util.HashMap;
import java.util.Map;

class EntryTables {
    private final Map tables = new HashMap();

    void put(Edge edge, EntryTable table) {
        tables.put(edge, table);
        tables.put(table.entries, table);
    }

    EntryTable get(Edge edge) {
        return (EntryTable) tables.get(edge);
    }

    EntryTable get(EntryList entries) {
        return (EntryTable) tables.get(entries);
    }

    /** The entry list of the edge's table, or null. */
    EntryList getEntries(Edge edge) {
        EntryTable table = get(edge);
        return table == null ? null : table.entries;
    }
}
