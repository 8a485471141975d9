/*
 * A parent in the tree: it holds child nodes and also serves data entries by key.
 */
package app.lookup;

public interface TreeParent {
    /**
     * The entry registered for the key, or null.
     */
    LookupEntry getEntry(Object key);

    /**
     * The nodes directly in this parent, in order.
     */
    NodeIterator getChildren();
}
