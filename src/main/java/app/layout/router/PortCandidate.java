/*
 * A port candidate: the interval from..to on a node side that lies at position, along a vertical
 * or horizontal line.
 */
package app.layout.router;

class PortCandidate {
    final double from;
    final double to;
    final double position;
    final boolean vertical;

    PortCandidate(double from, double to, double position, boolean vertical) {
        this.from = from;
        this.to = to;
        this.position = position;
        this.vertical = vertical;
    }

    /** Whether the other candidate is the same interval on the same line. */
    boolean sameAs(PortCandidate other) {
        return from == other.from && to == other.to && position == other.position && vertical == other.vertical;
    }
}
