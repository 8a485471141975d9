/*
 * The insets of a node on its four sides. A graph gives nodes insets through a provider under KEY;
 * NONE is the value of a node without insets. Insets with the same four values are equal.
 */
package c.o;

import app.lookup.DataProvider;

import java.util.Objects;

public class NodeInsets {
    public static final Object KEY = "node insets";
    public static final NodeInsets NONE = new NodeInsets(0, 0, 0, 0);
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public NodeInsets(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object other) {
        if (!(other instanceof NodeInsets)) {
            return false;
        }
        NodeInsets insets = (NodeInsets) other;
        return left == insets.left && top == insets.top && right == insets.right && bottom == insets.bottom;
    }

    public int hashCode() {
        return Objects.hash(left, top, right, bottom);
    }

    /** Whether the graph gives nodes insets at all. */
    public static boolean hasInsets(Graph graph) {
        return graph.getProvider(KEY) != null;
    }

    /** The node's insets, NONE when it has none. */
    public static NodeInsets of(Graph graph, app.lookup.Node node) {
        DataProvider insets = graph.getProvider(KEY);
        Object value = insets == null ? null : insets.get(node);
        return value == null ? NONE : (NodeInsets) value;
    }
}
