/*
 * Tests GraphML handlers: EdgeLabelParser turns label elements into EdgeLabel objects on an
 * EdgeRealizer, PortConstraintHandler puts port constraints into writable lookup entries,
 * PortGeometrySerializer writes port bounds, and TableParser reads nested table rows. The input
 * tests build DOM elements with a namespace-aware parser and pass them to a ReadContext or
 * straight to the handler. In read, a second handler registered after the label parser answers the
 * label's child elements with fixed objects, so a test can check where each child's result ended
 * up.
 */
package graphml.port.parsers;

import static org.junit.Assert.*;

import app.geom.Insets;
import app.geom.Position;
import app.graphml.port.input.ParseEventHandler;
import app.graphml.port.input.ParseException;
import app.graphml.port.input.ReadContext;
import app.graphml.port.output.WriteContext;
import app.graphml.port.output.XmlWriter;
import app.layout.LabelModel;
import app.layout.PlacementDescriptor;
import app.layout.PortConstraint;
import app.layout.PortConstraintKeys;
import app.lookup.TreeModel;
import app.lookup.WritableEntry;
import app.routing.EdgeLabel;
import app.routing.EdgeRealizer;
import app.routing.PortRealizer;
import app.routing.table.Row;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class GraphmlHandlersTest {
    /**
     * Prefixed test elements use this namespace, and written geometry is expected in it.
     */
    private static final String NS = "http://www.yworks.com/xml/graphml";
    /**
     * These fixed objects are what the stub handler returns, so assertSame shows the label got
     * that exact object.
     */
    private static final PlacementDescriptor DESCRIPTOR = new PlacementDescriptor();
    private static final LabelModel CUSTOM_MODEL = new LabelModel();

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness the parsed nodes would report a null getLocalName, which
        // both the stub handler and the tests rely on.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    private static Element label(String attributes, String children) throws Exception {
        return parse("<y:EdgeLabel xmlns:y='" + NS + "' " + attributes + ">" + children + "</y:EdgeLabel>");
    }

    /**
     * Not final, because one test replaces it with a realizer whose createEdgeLabel gives null;
     * read always uses the current value.
     */
    private EdgeRealizer realizer = new EdgeRealizer(new Point2D.Double(100, 50),
            new Point2D.Double(0, 0), new Point2D.Double(200, 100));

    /** Reads the label through a context whose parsers also turn the test's own elements into objects. */
    private EdgeLabel read(Element element) throws Exception {
        ReadContext context = new ReadContext(new TreeModel(), realizer);
        // The last test shows that a context without this property and with a non-TreeModel graph
        // yields a label with no owner.
        context.setProperty(GraphmlKeys.REALIZER, realizer);
        context.addParseEventHandler(new EdgeLabelParser());
        // The cast gives the lambda its handler type; PreferredPlacementDescriptor maps to
        // DESCRIPTOR, Model to CUSTOM_MODEL, and any other element to its own local name, such as
        // "Param".
        context.addParseEventHandler((ParseEventHandler) event -> {
            String name = event.getNode().getLocalName();
            event.setResult("PreferredPlacementDescriptor".equals(name) ? DESCRIPTOR
                    : "Model".equals(name) ? CUSTOM_MODEL : name);
        });
        return (EdgeLabel) context.deserialize(element);
    }

    @Test
    public void readsEdgeLabelIntoTheRealizersLabel() throws Exception {
        // A real 3 by 2 PNG file lets the parser load an icon whose width can be checked.
        File icon = File.createTempFile("icon", ".png");
        icon.deleteOnExit();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", icon);
        EdgeLabel label = read(label("icon='" + icon.getPath() + "' alignment='LEFT' modelName='offset' distance='3'"
                + " ratio='0.5' modelPosition='target' preferredPlacement='on_edge' x='10' y='-5'",
                "<y:PreferredPlacementDescriptor/>"));

        // The label is the realizer's only label; 2, 5, 2 and 1 are the values this parser is
        // expected to store for LEFT, offset, target and on_edge.
        assertSame(realizer, label.getOwner());
        assertEquals(1, realizer.getLabels().size());
        assertEquals(3, label.getIcon().getIconWidth());
        assertEquals(2, label.getAlignment());
        assertEquals(5, label.getModel());
        assertEquals(3.0, label.getDistance(), 0);
        assertEquals(0.5, label.getRatio(), 0);
        assertEquals(2, label.getModelPosition());
        assertEquals(1, label.getPreferredPlacement());
        Position offset = (Position) label.getModelParameter();
        assertEquals(10.0, offset.x, 0);
        assertEquals(-5.0, offset.y, 0);
        assertSame(DESCRIPTOR, label.getPlacementDescriptor());
    }

    @Test(expected = ParseException.class)
    public void iconFileThatIsNoImageIsAParseException() throws Exception {
        // An empty file is not a readable image, so loading it must end in ParseException.
        File icon = File.createTempFile("icon", ".png");
        icon.deleteOnExit();
        read(label("icon='" + icon.getPath() + "'", ""));
    }

    @Test
    public void absolutePositionIsReadRelativeToTheOwner() throws Exception {
        Position offset = (Position) read(label("modelName='absolute' x='7' y='8'", "")).getModelParameter();
        assertEquals(7.0, offset.x, 0);
        assertEquals(8.0, offset.y, 0);
    }

    @Test
    public void unknownNameAndLoneCoordinateChangeNothing() throws Exception {
        // An unknown model name leaves the model at 0 and sets no parameter, yet the distance is
        // still read; a lone x also gives no parameter.
        EdgeLabel unknown = read(label("modelName='nonsense' distance='4' x='1' y='2'", ""));
        assertEquals(0, unknown.getModel());
        assertEquals(4.0, unknown.getDistance(), 0);
        assertNull(unknown.getModelParameter());
        assertNull(read(label("modelName='offset' x='10'", "")).getModelParameter());
        // Outside an edge realizer the label is new and has no owner.
        ReadContext plain = new ReadContext(new Object(), realizer);
        plain.addParseEventHandler(new EdgeLabelParser());
        assertNull(((EdgeLabel) plain.deserialize(label("modelName='offset' x='1' y='2'", ""))).getOwner());
        // So it is when the realizer's factory gives no label.
        realizer = new EdgeRealizer(null, null, null) {
            public EdgeLabel createEdgeLabel() {
                return null;
            }
        };
        assertEquals(4.0, read(label("modelName='offset' distance='4'", "")).getDistance(), 0);
        assertTrue(realizer.getLabels().isEmpty());
    }

    @Test
    public void customModelIsSetOnlyWhenItIsALabelModel() throws Exception {
        // The custom model comes from the LabelModel child and the parameter from the
        // ModelParameter child; the distance attribute of 9 is not applied and stays 0.
        EdgeLabel custom = read(label("modelName='custom' distance='9'",
                "<y:LabelModel><y:Model/></y:LabelModel><y:ModelParameter><y:Param/></y:ModelParameter>"));
        assertSame(CUSTOM_MODEL, custom.getPlacementModel());
        assertEquals("Param", custom.getModelParameter());
        assertEquals(0.0, custom.getDistance(), 0);

        // Here the LabelModel child resolves to the string "Other", which is not a LabelModel, so
        // no parameter is set either.
        EdgeLabel other = read(label("modelName='custom'",
                "<y:LabelModel><y:Other/></y:LabelModel><y:ModelParameter><y:Param/></y:ModelParameter>"));
        assertNull(other.getModelParameter());
    }

    /**
     * Entries are installed in this order: source constraint, source group id, target constraint,
     * target group id. At least four must be passed, and a null is accepted in any position.
     */
    private ReadContext portContext(WritableEntry... entries) {
        Object[] keys = {PortConstraintKeys.SOURCE_PORT_CONSTRAINT, PortConstraintKeys.SOURCE_GROUP_ID,
                PortConstraintKeys.TARGET_PORT_CONSTRAINT, PortConstraintKeys.TARGET_GROUP_ID};
        for (int i = 0; i < keys.length; i++) {
            realizer.putEntry(keys[i], entries[i]);
        }
        return new ReadContext(new TreeModel(), realizer);
    }

    @Test
    public void readsPortConstraintsIntoTheLookup() throws Exception {
        PortConstraintHandler handler = new PortConstraintHandler();
        // canHandle needs both for='edge' and the portconstraints type; either one alone is
        // refused.
        assertTrue(handler.canHandle(parse("<key for='edge' yfiles.type='portconstraints'/>")));
        assertFalse(handler.canHandle(parse("<key for='node' yfiles.type='portconstraints'/>")));
        assertFalse(handler.canHandle(parse("<key for='edge' yfiles.type='other'/>")));

        WritableEntry sourceSide = new WritableEntry(), sourceId = new WritableEntry();
        WritableEntry targetSide = new WritableEntry(), targetId = new WritableEntry();
        ReadContext context = portContext(sourceSide, sourceId, targetSide, targetId);
        // The test expects 8 sides for source 'west' and 0 for target 'North'; an empty strong
        // attribute reads as false, and the group ids land in the id entries.
        handler.parse(context, parse("<data xmlns:y='" + NS + "'>"
                + "<y:PortConstraint endpoint='source' side='west' strong='' groupid='g1'/>"
                + "<y:PortConstraint endpoint='target' side='North' strong='true' groupid='g2'/>"
                + "<y:PortConstraint endpoint='middle' side='east'/></data>"));
        TreeModel model = (TreeModel) context.getGraph();

        PortConstraint source = (PortConstraint) sourceSide.get(model);
        assertEquals(8, source.getSides());
        assertFalse(source.isStrong());
        PortConstraint target = (PortConstraint) targetSide.get(model);
        assertEquals(0, target.getSides());
        assertTrue(target.isStrong());
        assertSame("g1", sourceId.get(model));
        assertSame("g2", targetId.get(model));
    }

    @Test
    public void groupIdsGoThroughTheSharedResolver() throws Exception {
        WritableEntry sourceSide = new WritableEntry(), sourceId = new WritableEntry();
        ReadContext context = portContext(sourceSide, sourceId, null, new WritableEntry());
        // The shared provider is static, so it is reset in finally to keep it out of other tests.
        // The expected "g1:java.lang.Object" shows that the id goes through the provider along
        // with the Object type, and that unprefixed elements are read too.
        PortConstraintHandler.setSharedProvider((id, type) -> id + ":" + type.getName());
        try {
            new PortConstraintHandler().parse(context, parse("<data>"
                    + "<PortConstraint endpoint='source' side='south' strong='true' groupid='g1'/>"
                    + "<PortConstraint endpoint='target' side='east'/></data>"));
        } finally {
            PortConstraintHandler.setSharedProvider(null);
        }
        TreeModel model = (TreeModel) context.getGraph();
        assertEquals("g1:java.lang.Object", sourceId.get(model));
    }

    /**
     * The writer is flushed before the buffer is read, so the output is complete.
     */
    private static String write(PortRealizer port) throws Exception {
        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out);
        new PortGeometrySerializer().write(port, writer, new WriteContext(writer));
        writer.flush();
        return out.toString();
    }

    @Test
    public void writesPortGeometry() throws Exception {
        PortRealizer port = new PortRealizer(new Rectangle2D.Double(1, 2, 3, 4));
        // Writing the same port twice must give identical text; the parsed result holds one
        // Geometry child in NS whose attributes print as the doubles 1.0 to 4.0.
        assertEquals(write(port), write(port));
        Element written = parse(write(port));
        assertEquals("portgeometry", written.getLocalName());
        Element geometry = (Element) written.getFirstChild();
        assertEquals(NS, geometry.getNamespaceURI());
        assertEquals("Geometry", geometry.getLocalName());
        assertEquals("1.0 2.0 3.0 4.0", geometry.getAttribute("x") + " " + geometry.getAttribute("y") + " "
                + geometry.getAttribute("width") + " " + geometry.getAttribute("height"));
    }

    @Test
    public void readsNestedTableRows() throws Exception {
        // parseRows adds rows a and c to the table, nests b under a and reads a's Insets; the
        // owner's rows index must find all three by id, the nested one included.
        TableParser owner = new TableParser();
        Row table = new Row();
        TableParser.parseRows(owner, table, parse("<Rows><Row id='a'>"
                + "<Insets top='1' left='2' bottom='3' right='4'/><Rows><Row id='b'/></Rows></Row>"
                + "<Row id='c'/></Rows>"), new ReadContext(null, null));

        assertEquals(2, table.getRows().size());
        Row first = (Row) table.getRows().get(0);
        Insets insets = first.getInsets();
        assertArrayEquals(new double[] {1, 2, 3, 4}, new double[] {insets.top, insets.left, insets.bottom, insets.right}, 0);
        assertSame(first, owner.rows.getRow("a"));
        assertSame(first.getRows().get(0), owner.rows.getRow("b"));
        assertSame(table.getRows().get(1), owner.rows.getRow("c"));
    }
}
