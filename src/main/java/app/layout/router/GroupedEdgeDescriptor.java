/*
 * Wraps an EdgeLayoutDescriptor for an edge in an EdgeBlock. getSourceDistance() reports the
 * block's shared distance stored by Tm.prepareCascade, getTargetDistance() reads the delegate's
 * source distance instead when the edge was target-grouped, and all other reads and writes go
 * straight to the delegate.
 */
package app.layout.router;

import app.lookup.Edge;

class GroupedEdgeDescriptor extends EdgeLayoutDescriptor {
    private final EdgeLayoutDescriptor delegate;
    private final boolean useSource;
    private final EdgeBlock block;
    private final Tm owner;

    GroupedEdgeDescriptor(Tm owner, EdgeLayoutDescriptor delegate, Edge edge, boolean useSource) {
        this.owner = owner;
        this.delegate = delegate;
        this.useSource = useSource;
        // The block is looked up through the EDGE_BLOCKS_KEY map, so a GroupedEdgeDescriptor must
        // be built after prepare has filled that map; an edge without a block leaves this field
        // null.
        this.block = (EdgeBlock) owner.getContext().getGraph().getProvider(RouterValues.EDGE_BLOCKS_KEY).get(edge);
    }

    public double getSourceDistance() {
        return EdgeBlock.getDistance(this.block);
    }

    public double getTargetDistance() {
        return this.useSource ? this.delegate.getSourceDistance() : this.delegate.getTargetDistance();
    }

    public double v() {
        return this.delegate.v();
    }

    public double T() {
        return this.delegate.T();
    }

    public byte getSelector() {
        return this.delegate.getSelector();
    }

    public Multiplicity getMultiplicity() {
        return this.delegate.getMultiplicity();
    }

    public void setSourceDistance(double minDist) {
        this.delegate.setSourceDistance(minDist);
    }

    public void setTargetDistance(double minDist) {
        this.delegate.setTargetDistance(minDist);
    }

    public void setSelector(byte btSelector) {
        this.delegate.setSelector(btSelector);
    }

    public void setMultiplicity(Multiplicity multiplicity) {
        this.delegate.setMultiplicity(multiplicity);
    }
}
