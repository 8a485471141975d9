/*
 * The one registry of objects of a kind, such as the CellFactory, registered for a type name.
 */
package app.routing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RealizerRegistry {
    private static final RealizerRegistry INSTANCE = new RealizerRegistry();
    private final Map entries = new HashMap();

    private RealizerRegistry() {
    }

    public static RealizerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String typeName, Class kind, Object value) {
        entries.put(List.of(typeName, kind), value);
    }

    /** The object registered for the type name and kind, or null. */
    public Object get(String typeName, Class kind) {
        return entries.get(List.of(typeName, kind));
    }
}
