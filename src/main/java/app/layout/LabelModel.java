/*
 * Places a label relative to its owner. This model's parameter for a point is the point's offset
 * from the owner's location.
 */
package app.layout;

import app.geom.Position;
import app.routing.Realizer;

import java.awt.geom.Point2D;

public class LabelModel {
    public Object createParameter(Position position, Realizer owner, Point2D sourceEnd, Point2D targetEnd) {
        return new Position(position.x - owner.getLocation().getX(), position.y - owner.getLocation().getY());
    }
}
