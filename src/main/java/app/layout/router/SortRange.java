/*
 * A part of a list to be put in order: sort() sorts the list from index start with the comparator
 * and leaves no further parts.
 */
package app.layout.router;

import app.lookup.ObjectList;

import java.util.List;

class SortRange {
    private final List list;
    private final int start;
    private final TableSizeOrder comparator;

    SortRange(List list, int start, TableSizeOrder comparator) {
        this.list = list;
        this.start = start;
        this.comparator = comparator;
    }

    ObjectList sort() {
        list.subList(start, list.size()).sort(comparator);
        return new ObjectList();
    }
}
