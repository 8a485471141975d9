/*
 * A data provider: the value it holds for a key, such as a node or an edge.
 */
package app.lookup;

public interface DataProvider {
    Object get(Object key);

    /** True only when the value for the key is Boolean.TRUE. */
    default boolean getBool(Object key) {
        return Boolean.TRUE.equals(get(key));
    }
}
