/*
 * Holds the BREAK_INSTRUCTION flag, which stays false: every branch it guards is never taken.
 */
package app.routing;

final class Flags {
    static boolean BREAK_INSTRUCTION;

    private Flags() {
    }
}
