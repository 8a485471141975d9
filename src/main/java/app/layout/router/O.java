/*
 * Keys of cell attributes: C and D hold the lists of nodes already known to be at a cell.
 */
package app.layout.router;

final class O {
    static final Object C = "listed nodes";
    static final Object D = "covering nodes";

    private O() {
    }
}
