/*
 * A lookup entry that also takes values, one per model.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class WritableEntry implements LookupEntry {
    private final Map values = new HashMap();

    public Object get(TreeModel model) {
        return values.get(model);
    }

    public void set(TreeModel model, Object value) {
        values.put(model, value);
    }
}
