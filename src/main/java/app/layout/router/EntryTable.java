/*
 * The entry table of an edge in a cascade: its entries, and what is known of each entry.
 */
package app.layout.router;

import java.util.HashMap;
import java.util.Map;

class EntryTable {
    final EntryList entries;
    private final Map known = new HashMap();

    EntryTable(EntryList entries) {
        this.entries = entries;
    }

    void put(CascadeEntry entry, EntryInfo info) {
        known.put(entry, info);
    }

    EntryInfo getInfo(CascadeEntry entry) {
        return (EntryInfo) known.get(entry);
    }
}
