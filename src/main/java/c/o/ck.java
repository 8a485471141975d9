/*
 * A graph: nodes with their bounds, directed edges with their layout (a list of bend points),
 * and data providers registered by key.
 */
package c.o;

import app.lookup.X;
import app.lookup.a;
import app.lookup.e;
import app.lookup.h;
import app.lookup.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ck {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final Map bounds = new HashMap();
    private final Map layouts = new HashMap();
    private final Map providers = new HashMap();

    public e createNode(c.v.p nodeBounds) {
        e node = new e();
        nodes.add(node);
        bounds.put(node, nodeBounds);
        return node;
    }

    public h createEdge(e source, e target) {
        h edge = new h(source, target);
        edges.add(edge);
        layouts.put(edge, new ArrayList());
        return edge;
    }

    /** The provider registered under the key, or null. */
    public X c_4(Object key) {
        return (X) providers.get(key);
    }

    public void c(Object key, X provider) {
        providers.put(key, provider);
    }

    public void T_10(Object key) {
        providers.remove(key);
    }

    public t c_21() {
        return new t(edges);
    }

    public a c_20() {
        return new a(nodes);
    }

    /** Reverses the edge: its source becomes its target and the other way round. */
    public void o(h edge) {
        edge.reverse();
    }

    /** The edge's layout: the live list of its bend points, from source to target. */
    public List c_8(h edge) {
        return (List) layouts.get(edge);
    }

    public c.v.p c_36(e node) {
        return (c.v.p) bounds.get(node);
    }
}
