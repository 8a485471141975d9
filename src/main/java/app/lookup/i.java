/*
 * A list to which c(other) appends all of another.
 */
package app.lookup;

import java.util.ArrayList;

public class i extends ArrayList {
    public void c(i other) {
        addAll(other);
    }
}
