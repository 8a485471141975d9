/*
 * A port description: the mask of the sides it may use (255 for all four), whether its location
 * is fixed, and its direction. The keys q and P hold the first and second port data of edges.
 */
package c.o;

public class TI {
    public static final Object q = "first port data";
    public static final Object P = "second port data";
    private final int mask;
    private final boolean fixed;
    private final c7 direction;

    public TI(int mask, boolean fixed, c7 direction) {
        this.mask = mask;
        this.fixed = fixed;
        this.direction = direction;
    }

    public int c() {
        return mask;
    }

    public boolean c_4() {
        return fixed;
    }

    public c7 c_7() {
        return direction;
    }
}
