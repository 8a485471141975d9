/*
 * Orders entry tables (cx) by how many entries they hold.
 */
package app.layout.router;

import java.util.Comparator;

class TQ implements Comparator {
    public int compare(Object a, Object b) {
        return Integer.compare(((cx) a).K.c_6(), ((cx) b).K.c_6());
    }
}
