/*
 * A side direction of a port, one of c, v, r, T for the masks 1, 2, 4 and 8; c() is its mask.
 */
package c.o;

public final class c7 {
    public static final c7 c = new c7(1);
    public static final c7 v = new c7(2);
    public static final c7 r = new c7(4);
    public static final c7 T = new c7(8);
    private final int mask;

    private c7(int mask) {
        this.mask = mask;
    }

    public int c() {
        return mask;
    }
}
