/*
 * The EntryList of each edge of a cascade.
 */
package app.layout.router;

import app.lookup.Edge;

import java.util.HashMap;
import java.util.Map;

class EdgeEntries {
    private final Map lists = new HashMap();

    void put(Edge edge, EntryList entries) {
        lists.put(edge, entries);
    }

    /** The edge's entry list, or null. */
    EntryList get(Edge edge) {
        return (EntryList) lists.get(edge);
    }
}
