/*
 * The realizer of an edge, which also serves the edge's data entries by key.
 */
package app.routing;

import app.lookup.LookupEntry;
import app.lookup.TreeParent;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

public class EdgeRealizer extends Realizer implements TreeParent {
    private final Map entries = new HashMap();

    public EdgeRealizer(Point2D location, Point2D sourceEnd, Point2D targetEnd) {
        super(location, sourceEnd, targetEnd);
    }

    public LookupEntry getEntry(Object key) {
        return (LookupEntry) entries.get(key);
    }

    public void putEntry(Object key, LookupEntry entry) {
        entries.put(key, entry);
    }
}
