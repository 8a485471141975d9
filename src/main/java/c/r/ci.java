/*
 * Compares numbers.
 */
package c.r;

public final class ci {
    private ci() {
    }

    /** Negative, zero or positive as a is less than, equal to or greater than b. */
    public static int c(double a, double b) {
        return Double.compare(a, b);
    }
}
