/*
 * The entry table of an edge in a cascade: its entries K, and what is known of each entry.
 */
package app.layout.router;

import java.util.HashMap;
import java.util.Map;

class cx {
    final cG K;
    private final Map known = new HashMap();

    cx(cG entries) {
        this.K = entries;
    }

    void put(E entry, cM info) {
        known.put(entry, info);
    }

    cM c(E entry) {
        return (cM) known.get(entry);
    }
}
