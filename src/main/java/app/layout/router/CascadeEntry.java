/*
 * An entry of a cascade: the cell it passes, its port candidate, a cost, a flag, the anchor it
 * shares with entries of the same port, and the entry before it.
 */
package app.layout.router;

class CascadeEntry {
    private final GridCell cell;
    private final Object anchor;
    private PortCandidate candidate;
    private double cost;
    private boolean open;
    private CascadeEntry previous;

    CascadeEntry(GridCell cell, PortCandidate candidate, Object anchor) {
        this.cell = cell;
        this.candidate = candidate;
        this.anchor = anchor;
    }

    CascadeEntry(CascadeEntry other) {
        this.cell = other.cell;
        this.anchor = other.anchor;
        this.candidate = other.candidate;
        this.cost = other.cost;
        this.open = other.open;
        this.previous = other.previous;
    }

    GridCell getCell() {
        return cell;
    }

    PortCandidate getCandidate() {
        return candidate;
    }

    void setCandidate(PortCandidate candidate) {
        this.candidate = candidate;
    }

    void setCost(double cost) {
        this.cost = cost;
    }

    void setOpen(boolean open) {
        this.open = open;
    }

    Object getAnchor() {
        return anchor;
    }

    void setPrevious(CascadeEntry previous) {
        this.previous = previous;
    }
}
