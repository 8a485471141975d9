/*
 * Keys of cell attributes: both hold lists of nodes already known to be at a cell.
 */
package app.layout.router;

final class CellKeys {
    static final Object LISTED_NODES = "listed nodes";
    static final Object COVERING_NODES = "covering nodes";

    private CellKeys() {
    }
}
