/*
 * The entry tables (cx) of a cascade, found by edge or by entry list.
 */
package app.layout.router;

import app.lookup.h;

import java.util.HashMap;
import java.util.Map;

class EntryTables {
    private final Map tables = new HashMap();

    void put(Object edgeOrList, cx table) {
        tables.put(edgeOrList, table);
    }

    cx c(h edge) {
        return (cx) tables.get(edge);
    }

    cx c(cG entries) {
        return (cx) tables.get(entries);
    }

    /** The entry list of the edge's table, or null. */
    cG c_4(h edge) {
        cx table = c(edge);
        return table == null ? null : table.K;
    }
}
