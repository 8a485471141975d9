/*
 * Two separate name-keyed maps hold table columns and rows. A later put under the same name
 * replaces the earlier entry, and a get on an unknown name returns null.
 */
package graphml.port.parsers;

import java.util.HashMap;
import java.util.Map;

final class TypeRegistry {
    final Map columnsByName = new HashMap();
    final Map rowsByName = new HashMap();

    void putColumn(String name, app.routing.table.Column column) {
        columnsByName.put(name, column);
    }

    app.routing.table.Column getColumn(String name) {
        return (app.routing.table.Column) columnsByName.get(name);
    }

    void putRow(String name, app.routing.table.Row row) {
        rowsByName.put(name, row);
    }

    app.routing.table.Row getRow(String name) {
        return (app.routing.table.Row) rowsByName.get(name);
    }
}
