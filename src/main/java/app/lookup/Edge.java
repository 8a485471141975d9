/*
 * A directed edge of a graph from its source to its target; reverse swaps the two.
 */
package app.lookup;

public class Edge {
    private Node source;
    private Node target;

    public Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
        source.out.add(this);
        target.in.add(this);
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    public void reverse() {
        source.out.remove(this);
        target.in.remove(this);
        Node formerSource = source;
        source = target;
        target = formerSource;
        source.out.add(this);
        target.in.add(this);
    }
}
