/*
 * The insets of a node: v left, c top, r right, m bottom. A graph gives nodes insets through a
 * provider under KEY; C is the value of a node without insets. Insets with the same four values
 * are equal.
 */
package c.o;

import app.lookup.X;

import java.util.Objects;

public class Q {
    public static final Object KEY = "node insets";
    public static final Q C = new Q(0, 0, 0, 0);
    public final double v;
    public final double c;
    public final double r;
    public final double m;

    public Q(double left, double top, double right, double bottom) {
        this.v = left;
        this.c = top;
        this.r = right;
        this.m = bottom;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Q)) {
            return false;
        }
        Q insets = (Q) other;
        return v == insets.v && c == insets.c && r == insets.r && m == insets.m;
    }

    public int hashCode() {
        return Objects.hash(v, c, r, m);
    }

    /** Whether the graph gives nodes insets at all. */
    public static boolean c(ck graph) {
        return graph.c_4(KEY) != null;
    }

    /** The node's insets, C when it has none. */
    public static Q c(ck graph, app.lookup.e node) {
        X insets = graph.c_4(KEY);
        Object value = insets == null ? null : insets.get(node);
        return value == null ? C : (Q) value;
    }
}
