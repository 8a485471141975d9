/*
 * Turns EdgeLabel elements of the GraphML extension namespace into EdgeLabel objects. handle gets
 * a label, taken from the realizer in the read context when reading inside an edge realizer and
 * otherwise newly made. It then applies icon, alignment, model attributes, absolute position and
 * preferred placement descriptor in that order, and sets the label as the event result. The order
 * matters because applyAbsolutePosition tests the model code that applyModelAttributes may have
 * just set. Names are translated to codes through the shared LabelCodes maps, and unknown names
 * leave the label's current values untouched.
 */
package graphml.port.parsers;

import app.layout.PlacementDescriptor;
import app.routing.EdgeLabel;
import app.routing.EdgeRealizer;
import app.routing.Realizer;

import java.awt.geom.Point2D;
import java.util.Map;

import javax.swing.Icon;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads EdgeLabel elements into labels.
 */
public class EdgeLabelParser implements app.graphml.port.input.ParseEventHandler {
    /**
     * Maps from attribute text to Byte codes; a value that is not a Byte is ignored by the readers
     * below.
     */
    static final Map modelPositionCodes = app.graphml.common.LabelCodes.MODEL_POSITIONS;
    static final Map modelNameCodes = app.graphml.common.LabelCodes.MODEL_NAMES;
    static final Map preferredPlacementCodes = app.graphml.common.LabelCodes.PREFERRED_PLACEMENTS;

    /**
     * Applies the attributes of the label element to the label.
     */
    protected void applyLabelAttributes(app.graphml.port.input.ReadContext context, Node element, EdgeLabel layout)
            throws app.graphml.port.input.ParseException {

        //set icon
        applyIcon(context, element, layout);
        // set alignment
        ParseSupport.applyAlignment(element, layout, new AlignmentReader(null), context);

        //parse model
        applyModelAttributes(context, element, layout);

        //parse absolutePosition
        applyAbsolutePosition(context, element, layout);

        //parse preferredPlacement
        applyPreferredPlacement(context, element, layout);
    }

    /**
     * Set icon
     */
    protected void applyIcon(app.graphml.port.input.ReadContext context, Node element, EdgeLabel layout)
            throws app.graphml.port.input.ParseException {
        Icon icon = ParseSupport.readIcon(element, "icon", context);
        // A null result leaves the label's existing icon in place.
        if (icon != null) {
            layout.setIcon(icon);
        }
    }

    protected void applyPreferredPlacement(app.graphml.port.input.ReadContext context, Node element, EdgeLabel layout) throws app.graphml.port.input.ParseException {
        // Without a PreferredPlacementDescriptor child, or when deserialization yields null, the
        // label's descriptor is left as it was; any other result is cast to PlacementDescriptor.
        Node pp = app.graphml.port.input.DomUtil.findChild(element, "PreferredPlacementDescriptor", "http://www.yworks.com/xml/graphml");
        Object descriptor = null;
        if (pp != null) {
            descriptor = context.deserialize(pp);
        }
        if (descriptor != null) {
            layout.setPlacementDescriptor((PlacementDescriptor)descriptor);
        }
    }

    /**
     * Set model, model parameter, distance, ratio, model position and preferred placement attributes.
     */
    protected void applyModelAttributes(app.graphml.port.input.ReadContext context, Node element, EdgeLabel layout)
            throws app.graphml.port.input.ParseException {
        NamedNodeMap atts = element.getAttributes();
        // Without a modelName attribute, none of the model, distance, ratio, position, placement
        // or x/y attributes are read.
        Node modelNameNode = atts.getNamedItem("modelName");
        if (modelNameNode != null) {
            String modelName = modelNameNode.getNodeValue();
            boolean custom = "custom".equals(modelName);
            // A custom model ignores the other attributes. The LabelModel and ModelParameter
            // children each wrap one element that is deserialized, and the return skips everything
            // after this block.
            if (custom) {
                //check for label model
                Node modelNode = app.graphml.port.input.DomUtil.findChild(element, "LabelModel", "http://www.yworks.com/xml/graphml");
                Object model = null;
                if (modelNode != null) {
                    model = context.deserialize(app.graphml.port.input.DomUtil.firstElementChild(modelNode));
                }
                //check for model parameter
                Node paramNode = app.graphml.port.input.DomUtil.findChild(element, "ModelParameter", "http://www.yworks.com/xml/graphml");
                Object param = null;
                if (paramNode != null) {
                    param = context.deserialize(app.graphml.port.input.DomUtil.firstElementChild(paramNode));
                }
                // The model is set together with its parameter, even a null one, only when the
                // deserialized object is a LabelModel; otherwise the label keeps its model.
                if (model instanceof app.layout.LabelModel) {
                    layout.setLabelModel((app.layout.LabelModel)model, param);
                }
                return;
            }

            // An unknown name gives null and leaves the model code as before; that code then
            // drives the checks below and in applyAbsolutePosition.
            Object code = modelNameCodes.get(modelName);
            if (code instanceof Byte) {
                layout.setModel(((Byte) code).byteValue());
            }

            Node node = atts.getNamedItem("distance");
            if (node != null) {
                // Double.parseDouble throws an unchecked NumberFormatException on non-numeric
                // text, which propagates out of handle.
                layout.setDistance(Double.parseDouble(node.getNodeValue()));
            }

            node = atts.getNamedItem("ratio");
            if (node != null) {
                layout.setRatio(Double.parseDouble(node.getNodeValue()));
            }

            node = atts.getNamedItem("modelPosition");
            if (node != null) {
                code = modelPositionCodes.get(node.getNodeValue());
                if (code instanceof Byte) {
                    layout.setModelPosition(((Byte) code).byteValue());
                }
            }

            node = atts.getNamedItem("preferredPlacement");
            if (node != null) {
                code = preferredPlacementCodes.get(node.getNodeValue());
                if (code instanceof Byte) {
                    layout.setPreferredPlacement(((Byte) code).byteValue());
                }
            }
            // For model codes 5 and 6, x and y are offsets from the owner's location and are
            // converted into a model parameter. For example, an owner at (100, 50) with x="10" and
            // y="-5" asks parameterAt for (110, 45).
            if (layout.getModel() == 6 || layout.getModel() == 5) {
                //explicit x,y attributes set the model parameter
                Node xNode = atts.getNamedItem("x");
                Node yNode = atts.getNamedItem("y");
                // Both coordinates are required; a lone x or y is ignored, as is a label with no
                // owner or a null parameter.
                if (xNode != null && yNode != null) {
                    Realizer owner = layout.getOwner();
                    if (owner != null) {
                        Point2D nodePos = owner.getLocation();
                        Object parameter = layout.parameterAt(
                                nodePos.getX() + Double.parseDouble(xNode.getNodeValue()),
                                nodePos.getY() + Double.parseDouble(yNode.getNodeValue()));
                        if (parameter != null) {
                            layout.setModelParameter(parameter);
                        }
                    }
                }
            }

        }
    }

    private void applyAbsolutePosition(app.graphml.port.input.ReadContext context, Node element, EdgeLabel layout) {
        // Applies only for model code 4. The position is read relative to the owner's location,
        // and the label's placement model turns it into a parameter using the owner and its source
        // and target ends.
        if (layout.getModel() == 4) {
            Realizer parent = layout.getOwner();
            if (parent != null) {
                Point2D origin = parent.getLocation();
                app.geom.Position pos = ParseSupport.readPosition(element, origin.getX(), origin.getY());
                if (pos != null) {
                    layout.setModelParameter(layout.getPlacementModel().createParameter(pos, parent, parent.getSourceEnd(), parent.getTargetEnd()));
                }
            }
        }
    }

    /**
     * Creates the label for the element, taken from the owning realizer where there is one.
     */
    protected EdgeLabel createLabelLayout(app.graphml.port.input.ReadContext context, Node edgeLabelNode) {
        Object graph = context.getGraph();
        app.lookup.TreeParent lookup = context.getLookup();
        // The owner-supplied label is used only when the graph is a TreeModel, the lookup is an
        // EdgeRealizer and the REALIZER property holds a Realizer; every other case gets a fresh,
        // unattached label.
        if (graph instanceof app.lookup.TreeModel && lookup instanceof EdgeRealizer) {
            Object property = context.getProperty(GraphmlKeys.REALIZER);
            if (property instanceof Realizer) {
                Realizer realizer = (Realizer) property;
                // The label is attached to the realizer before its attributes are applied, so the
                // realizer already holds it while parsing continues; when the realizer gives none, a
                // fresh, unattached label is made below.
                EdgeLabel label = realizer.createEdgeLabel();
                if (label != null) {
                    realizer.addLabel(label);
                    return label;
                }
            }
        }
        return new EdgeLabel();
    }

    /**
     * Reads an EdgeLabel element into a label.
     */
    public void handle(app.graphml.port.input.ParseEvent input)
            throws app.graphml.port.input.ParseException {
        Node node = input.getNode();
        // Non-element nodes, and elements with another name or namespace, leave the event's result
        // unset.
        if (node.getNodeType() == Node.ELEMENT_NODE &&
                "EdgeLabel".equals(node.getLocalName()) &&
                "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
            app.graphml.port.input.ReadContext context = input.getContext();
            EdgeLabel layout = createLabelLayout(context, node);
            applyLabelAttributes(context, node, layout);
            input.setResult(layout);
        }
    }

    private static byte parseAlignment(String s) {
        // Keywords match case-insensitively, but the numeric fallback parses the original text:
        // "LEFT" gives 2, "7" gives 7, and "abc" or the out-of-range "300" gives 0.
        String lower = s.toLowerCase();
        if ("center".equals(lower)) {
            return 0;
        }
        if ("left".equals(lower)) {
            return 2;
        }
        if ("right".equals(lower)) {
            return 1;
        }
        try {
            return Byte.parseByte(s);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Exposes the private parseAlignment within the package.
     */
    static byte alignmentOf(String alignment) {
        return parseAlignment(alignment);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Rethrown as an Error so callers need declare no checked exception.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
