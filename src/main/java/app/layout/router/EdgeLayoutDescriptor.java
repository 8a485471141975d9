/*
 * An edge layout descriptor: minimum distances at the source and at the target, two further
 * distances v and T, a selector byte and a multiplicity (cost 1 unless set).
 */
package app.layout.router;

public class EdgeLayoutDescriptor {
    private double sourceDistance;
    private double targetDistance;
    private final double v;
    private final double T;
    private byte selector;
    private Multiplicity multiplicity = new Multiplicity(1);

    public EdgeLayoutDescriptor() {
        this(0.0, 0.0);
    }

    EdgeLayoutDescriptor(double v, double T) {
        this.v = v;
        this.T = T;
    }

    public double getSourceDistance() {
        return sourceDistance;
    }

    public double getTargetDistance() {
        return targetDistance;
    }

    public double v() {
        return v;
    }

    public double T() {
        return T;
    }

    public byte getSelector() {
        return selector;
    }

    public Multiplicity getMultiplicity() {
        return multiplicity;
    }

    public void setSourceDistance(double minDist) {
        sourceDistance = minDist;
    }

    public void setTargetDistance(double minDist) {
        targetDistance = minDist;
    }

    public void setSelector(byte btSelector) {
        selector = btSelector;
    }

    public void setMultiplicity(Multiplicity multiplicity) {
        this.multiplicity = multiplicity;
    }
}
