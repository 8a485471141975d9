/*
 * An indexable list of CascadeEntries.
 */
package app.layout.router;

import java.util.ArrayList;
import java.util.List;

class EntryList {
    private final ArrayList entries;

    EntryList(List entries) {
        // The list is copied, so later changes to the caller's list don't reach this one.
        this.entries = new ArrayList(entries);
    }

    CascadeEntry get(int index) {
        return (CascadeEntry) entries.get(index);
    }

    /** The index of the entry, or -1. */
    int indexOf(CascadeEntry entry) {
        // CascadeEntry keeps Object's equals, so only the same object is found; a copy made from
        // it gives -1.
        return entries.indexOf(entry);
    }

    void set(int index, CascadeEntry entry) {
        entries.set(index, entry);
    }

    int size() {
        return entries.size();
    }

    /**
     * This is the backing list itself, so changes through it change this EntryList.
     */
    ArrayList asList() {
        return entries;
    }
}
