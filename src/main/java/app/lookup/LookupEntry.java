/*
 * A data entry of a lookup: the value it holds for a model.
 */
package app.lookup;

public interface LookupEntry {
    Object get(TreeModel model);
}
