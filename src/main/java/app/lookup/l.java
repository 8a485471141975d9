/*
 * A list of edges that c_12() walks with an edge cursor.
 */
package app.lookup;

import java.util.ArrayList;

public class l extends ArrayList {
    public t c_12() {
        return new t(this);
    }
}
