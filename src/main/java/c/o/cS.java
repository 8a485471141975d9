/*
 * Keys of edge providers: C and v hold the source and target group descriptors, T and c_3 the
 * first and second edge data.
 */
package c.o;

public final class cS {
    public static final Object C = "source group descriptor";
    public static final Object v = "target group descriptor";
    public static final Object T = "first edge data";
    public static final Object c_3 = "second edge data";

    private cS() {
    }
}
