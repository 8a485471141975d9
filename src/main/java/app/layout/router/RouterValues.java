/*
 * Shared router values: BREAK_INSTRUCTION stays false, so every branch it guards is never taken;
 * EDGE_BLOCKS_KEY is the key of the graph provider that maps each grouped edge to its EdgeBlock.
 */
package app.layout.router;

final class RouterValues {
    static boolean BREAK_INSTRUCTION;
    static final Object EDGE_BLOCKS_KEY = "edge blocks";

    private RouterValues() {
    }
}
