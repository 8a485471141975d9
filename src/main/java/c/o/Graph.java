/*
 * A graph: nodes with their bounds, directed edges with their layout (a list of bend points),
 * and data providers registered by key.
 */
package c.o;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Graph {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final Map bounds = new HashMap();
    private final Map layouts = new HashMap();
    private final Map providers = new HashMap();

    public Node createNode(c.v.Rect nodeBounds) {
        Node node = new Node();
        nodes.add(node);
        bounds.put(node, nodeBounds);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        layouts.put(edge, new ArrayList());
        return edge;
    }

    /** The provider registered under the key, or null. */
    public DataProvider getProvider(Object key) {
        return (DataProvider) providers.get(key);
    }

    public void setProvider(Object key, DataProvider provider) {
        providers.put(key, provider);
    }

    public void removeProvider(Object key) {
        providers.remove(key);
    }

    public EdgeCursor getEdges() {
        return new EdgeCursor(edges);
    }

    public NodeCursor getNodes() {
        return new NodeCursor(nodes);
    }

    /** Reverses the edge: its source becomes its target and the other way round. */
    public void reverse(Edge edge) {
        edge.reverse();
    }

    /** The edge's layout: the live list of its bend points, from source to target. */
    public List getLayout(Edge edge) {
        return (List) layouts.get(edge);
    }

    public c.v.Rect getBounds(Node node) {
        return (c.v.Rect) bounds.get(node);
    }
}
