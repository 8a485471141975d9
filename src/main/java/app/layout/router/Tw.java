/*
 * An edge layout descriptor: minimum distances at the source (c_4) and target (C), two further
 * distances v and T, a selector byte and a multiplicity (cost 1 unless set).
 */
package app.layout.router;

public class Tw {
    private double sourceDistance;
    private double targetDistance;
    private final double v;
    private final double T;
    private byte selector;
    private k multiplicity = new k(1);

    public Tw() {
        this(0.0, 0.0);
    }

    Tw(double v, double T) {
        this.v = v;
        this.T = T;
    }

    public double c_4() {
        return sourceDistance;
    }

    public double C() {
        return targetDistance;
    }

    public double v() {
        return v;
    }

    public double T() {
        return T;
    }

    public byte c_5() {
        return selector;
    }

    public k c_6() {
        return multiplicity;
    }

    public void c(double minDist) {
        sourceDistance = minDist;
    }

    public void C(double minDist) {
        targetDistance = minDist;
    }

    public void c(byte btSelector) {
        selector = btSelector;
    }

    public void c(k multiplicity) {
        this.multiplicity = multiplicity;
    }
}
