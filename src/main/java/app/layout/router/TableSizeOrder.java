/*
 * Orders EntryTables by how many entries they hold.
 */
package app.layout.router;

import java.util.Comparator;

class TableSizeOrder implements Comparator {
    public int compare(Object a, Object b) {
        return Integer.compare(((EntryTable) a).entries.size(), ((EntryTable) b).entries.size());
    }
}
