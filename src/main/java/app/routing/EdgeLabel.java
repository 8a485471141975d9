/*
 * A label of an edge: icon, alignment, model codes and values, its label model with the model's
 * parameter, a placement descriptor, and the realizer it is attached to.
 */
package app.routing;

import app.geom.Position;
import app.layout.LabelModel;
import app.layout.PlacementDescriptor;

import javax.swing.Icon;

/**
 * Keeps a label's display and placement settings as plain fields and, once the label is attached
 * to a realizer, turns a point into a parameter of its placement model. Realizer.addLabel sets the
 * owner, and parameterAt needs that owner to give a result.
 */
public class EdgeLabel {
    private Icon icon;
    private byte alignment;
    private byte model;
    private byte modelPosition;
    private byte preferredPlacement;
    private double distance;
    private double ratio;
    /**
     * Starts as a new LabelModel, so getPlacementModel and parameterAt have a model before
     * setLabelModel is called; modelParameter stays null until it is set.
     */
    private LabelModel labelModel = new LabelModel();
    private Object modelParameter;
    private PlacementDescriptor placementDescriptor;
    /**
     * Package-private so Realizer.addLabel can attach the label by setting it.
     */
    Realizer owner;

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public byte getAlignment() {
        return alignment;
    }

    public void setAlignment(byte alignment) {
        this.alignment = alignment;
    }

    public byte getModel() {
        return model;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    public byte getModelPosition() {
        return modelPosition;
    }

    public void setModelPosition(byte modelPosition) {
        this.modelPosition = modelPosition;
    }

    public byte getPreferredPlacement() {
        return preferredPlacement;
    }

    public void setPreferredPlacement(byte preferredPlacement) {
        this.preferredPlacement = preferredPlacement;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public LabelModel getPlacementModel() {
        return labelModel;
    }

    public void setLabelModel(LabelModel labelModel, Object parameter) {
        // The model and its parameter are replaced together, so a parameter made for the previous
        // model is not left paired with the new one.
        this.labelModel = labelModel;
        this.modelParameter = parameter;
    }

    public Object getModelParameter() {
        return modelParameter;
    }

    /**
     * Replaces only the parameter and keeps the current label model.
     */
    public void setModelParameter(Object modelParameter) {
        this.modelParameter = modelParameter;
    }

    public PlacementDescriptor getPlacementDescriptor() {
        return placementDescriptor;
    }

    public void setPlacementDescriptor(PlacementDescriptor placementDescriptor) {
        this.placementDescriptor = placementDescriptor;
    }

    public Realizer getOwner() {
        return owner;
    }

    /**
     * The placement model's parameter for the point (x, y), or null for a label without owner.
     */
    public Object parameterAt(double x, double y) {
        // Without an owner there are no ends to measure the point against.
        if (owner == null) {
            return null;
        }
        // The model gets the point together with the owner and both of its ends, so the parameter
        // depends on where this label's realizer currently lies.
        return labelModel.createParameter(new Position(x, y), owner, owner.getSourceEnd(), owner.getTargetEnd());
    }
}
