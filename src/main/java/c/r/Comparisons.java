/*
 * Compares numbers.
 */
package c.r;

public final class Comparisons {
    private Comparisons() {
    }

    /** Negative, zero or positive as a is less than, equal to or greater than b. */
    public static int compare(double a, double b) {
        return Double.compare(a, b);
    }
}
