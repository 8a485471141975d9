/*
 * A directed edge of a graph from its source T_4() to its target c_5(); reverse swaps the two.
 */
package app.lookup;

public class h {
    private e source;
    private e target;

    public h(e source, e target) {
        this.source = source;
        this.target = target;
        source.out.add(this);
        target.in.add(this);
    }

    public e T_4() {
        return source;
    }

    public e c_5() {
        return target;
    }

    public void reverse() {
        source.out.remove(this);
        target.in.remove(this);
        e formerSource = source;
        source = target;
        target = formerSource;
        source.out.add(this);
        target.in.add(this);
    }
}
