/*
 * Holds the F_2 flag, which stays false: every branch it guards is never taken.
 */
package app.routing;

final class oy {
    static boolean F_2;

    private oy() {
    }
}
