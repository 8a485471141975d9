/*
 * A data provider that also takes values: set(key, value) stores one.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

public class DataMap implements DataProvider {
    private final Map values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
