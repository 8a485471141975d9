/*
 * A list to which appendAll(other) appends all of another.
 */
package app.lookup;

import java.util.ArrayList;

public class ObjectList extends ArrayList {
    public void appendAll(ObjectList other) {
        addAll(other);
    }
}
