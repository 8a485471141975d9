/*
 * A parent in the tree that also serves data entries by key.
 */
package app.lookup;

public interface TreeParent {
    /**
     * The entry registered for the key, or null.
     */
    LookupEntry getEntry(Object key);
}
