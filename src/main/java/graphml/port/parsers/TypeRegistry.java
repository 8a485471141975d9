/*
 * Two separate name-keyed maps hold table columns and rows. A later put under the same name
 * replaces the earlier entry, and a get on an unknown name returns null.
 */
package graphml.port.parsers;

import java.util.HashMap;
import java.util.Map;

final class TypeRegistry {
    final Map typesByName = new HashMap();
    final Map handlersByName = new HashMap();

    void putType(String name, app.routing.table.Column type) {
        typesByName.put(name, type);
    }

    app.routing.table.Column getType(String name) {
        return (app.routing.table.Column) typesByName.get(name);
    }

    void putHandler(String name, app.routing.table.Row handler) {
        handlersByName.put(name, handler);
    }

    app.routing.table.Row getHandler(String name) {
        return (app.routing.table.Row) handlersByName.get(name);
    }
}
