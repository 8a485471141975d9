/*
 * Shared router values: X stays false, so every branch it guards is never taken; M is the key of
 * the graph provider that maps each grouped edge to its cb block.
 */
package app.layout.router;

final class c4 {
    static boolean X;
    static final Object M = "edge blocks";

    private c4() {
    }
}
