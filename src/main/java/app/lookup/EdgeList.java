/*
 * A list of edges that cursor() walks with an edge cursor.
 */
package app.lookup;

import java.util.ArrayList;

public class EdgeList extends ArrayList {
    public EdgeCursor cursor() {
        return new EdgeCursor(this);
    }
}
