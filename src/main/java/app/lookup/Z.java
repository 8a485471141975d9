/*
 * A data provider that also takes values: c(key, value) stores one.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class Z implements X {
    private final Map values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void c(Object key, Object value) {
        values.put(key, value);
    }
}
