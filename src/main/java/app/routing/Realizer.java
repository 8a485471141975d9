/*
 * The drawing of a graph element: its location, the two ends it connects, and the labels
 * attached to it.
 */
package app.routing;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class Realizer {
    private final Point2D location;
    private final Point2D sourceEnd;
    private final Point2D targetEnd;
    private final List labels = new ArrayList();

    public Realizer(Point2D location, Point2D sourceEnd, Point2D targetEnd) {
        this.location = location;
        this.sourceEnd = sourceEnd;
        this.targetEnd = targetEnd;
    }

    public Point2D getLocation() {
        return location;
    }

    public Point2D getSourceEnd() {
        return sourceEnd;
    }

    public Point2D getTargetEnd() {
        return targetEnd;
    }

    public EdgeLabel createEdgeLabel() {
        return new EdgeLabel();
    }

    public void addLabel(EdgeLabel label) {
        labels.add(label);
        label.owner = this;
    }

    public List getLabels() {
        return labels;
    }
}
