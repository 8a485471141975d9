/*
 * A part of a list to be put in order: v() sorts the list from index start with the comparator
 * and leaves no further parts.
 */
package app.layout.router;

import app.lookup.ObjectList;

import java.util.List;

class c6 {
    private final List list;
    private final int start;
    private final TQ comparator;

    c6(List list, int start, TQ comparator) {
        this.list = list;
        this.start = start;
        this.comparator = comparator;
    }

    ObjectList v() {
        list.subList(start, list.size()).sort(comparator);
        return new ObjectList();
    }
}
