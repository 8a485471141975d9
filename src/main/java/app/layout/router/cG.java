/*
 * An indexable list of entries (E).
 */
package app.layout.router;

import java.util.ArrayList;
import java.util.List;

class cG {
    private final ArrayList entries;

    cG(List entries) {
        this.entries = new ArrayList(entries);
    }

    E c(int index) {
        return (E) entries.get(index);
    }

    /** The index of the entry, or -1. */
    int c(E entry) {
        return entries.indexOf(entry);
    }

    void c(int index, E entry) {
        entries.set(index, entry);
    }

    int c_6() {
        return entries.size();
    }

    ArrayList c_4() {
        return entries;
    }
}
