/*
 * The library's one short example, run with the JDK's source launcher against target/classes:
 * it reads a label and port constraints from a GraphML snippet and writes a port geometry, then
 * applies a routing profile to a provider, lays out a cell, shows a tree view's events, and
 * routes a small graph through the router stages.
 */
import app.geom.Insets;
import app.graphml.port.input.ReadContext;
import app.graphml.port.output.WriteContext;
import app.graphml.port.output.XmlWriter;
import app.layout.PortConstraint;
import app.layout.PortConstraintKeys;
import app.layout.router.EdgeLayoutDescriptor;
import app.layout.router.RouterSearch;
import app.lookup.DataMap;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.TreeModel;
import app.lookup.TreeNode;
import app.lookup.WritableEntry;
import app.routing.CellStyle;
import app.routing.EdgeLabel;
import app.routing.EdgeRealizer;
import app.routing.PortRealizer;
import app.routing.ProfileProvider;
import app.routing.ProfileRegistry;
import app.routing.RoutingConfiguration;
import app.tree.view.GraphCell;
import app.tree.view.GroupIndex;
import app.tree.view.TreeCellLayout;
import app.tree.view.TreeView;
import c.o.EdgeDataKeys;
import c.o.Graph;
import c.o.NodeInsets;
import c.r.Providers;
import c.v.Rect;
import graphml.port.parsers.EdgeLabelParser;
import graphml.port.parsers.GraphmlKeys;
import graphml.port.parsers.PortConstraintHandler;
import graphml.port.parsers.PortGeometrySerializer;

import java.awt.Font;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class Example {
    public static void main(String[] args) throws Exception {
        // A namespace-aware parser is needed: the label lookup below matches by namespace and
        // local name, and a parser that is not namespace-aware gives nodes no local name, so
        // getElementsByTagNameNS would find nothing.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The root of the inline document is the data element, with one label and two port
        // constraints as children, all in the namespace declared on the root.
        Element data = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
                "<data xmlns:y='http://www.yworks.com/xml/graphml'>"
                + "<y:EdgeLabel alignment='right' modelName='offset' distance='2' x='10' y='-5'/>"
                + "<y:PortConstraint endpoint='source' side='east' strong='true'/>"
                + "<y:PortConstraint endpoint='target' side='west' groupid='bus'/></data>"))).getDocumentElement();

        // An edge realizer at (100, 50) is both the lookup and the REALIZER of the read.
        EdgeRealizer edge = new EdgeRealizer(new Point2D.Double(100, 50), new Point2D.Double(0, 0),
                new Point2D.Double(200, 100));
        // These entries sit on the edge under the source constraint and target group keys; after
        // the constraint parse they are read back with get(graph) to print what they hold.
        WritableEntry sourceSide = new WritableEntry();
        WritableEntry targetGroup = new WritableEntry();
        edge.putEntry(PortConstraintKeys.SOURCE_PORT_CONSTRAINT, sourceSide);
        edge.putEntry(PortConstraintKeys.TARGET_GROUP_ID, targetGroup);
        TreeModel graph = new TreeModel();
        // The edge is the lookup of the read, which needs it to be a TreeParent; the TreeModel is
        // the graph that the entries are read against later.
        ReadContext context = new ReadContext(graph, edge);
        context.setProperty(GraphmlKeys.REALIZER, edge);
        // Only this handler is added, so deserialize returns whatever this parser sets as its
        // result, or null if it sets none.
        context.addParseEventHandler(new EdgeLabelParser());

        // The wildcard namespace matches the label element whatever its URI, and item(0) takes the
        // first match; a null result passes the cast and then fails at getAlignment.
        EdgeLabel label = (EdgeLabel) context.deserialize(data.getElementsByTagNameNS("*", "EdgeLabel").item(0));
        // The last value shows whether reading the label also put it in the edge's label list.
        System.out.println("label: alignment " + label.getAlignment() + ", model " + label.getModel()
                + ", distance " + label.getDistance() + ", attached " + edge.getLabels().contains(label));
        // The whole data element is passed, not one constraint element, so the handler gets both
        // constraints.
        new PortConstraintHandler().parse(context, data);
        // A value other than a PortConstraint fails this cast; a null passes it and fails at
        // getSides.
        PortConstraint constraint = (PortConstraint) sourceSide.get(graph);
        System.out.println("source constraint: sides " + constraint.getSides() + ", strong " + constraint.isStrong());
        System.out.println("target group id: " + targetGroup.get(graph));

        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out);
        // The rectangle is x 5, y 10, width 20, height 8; if the serializer writes it through
        // WriteContext.serialize, the attributes hold Double.toString text such as 5.0 and 20.0.
        new PortGeometrySerializer().write(new PortRealizer(new Rectangle2D.Double(5, 10, 20, 8)), writer,
                new WriteContext(writer));
        // The flush comes before the StringWriter is read, since the stream writer may still hold
        // output that has not reached it.
        writer.flush();
        System.out.println("port geometry: " + out);

        // A routing profile made of the default handlers, applied to a provider.
        ProfileRegistry profiles = ProfileProvider.getRegistry();
        profiles.register("balanced", profiles.defaultHandlers());
        ProfileProvider provider = new ProfileProvider();
        // The listener is added before applyProfile, so each property change that applying the
        // profile fires is printed by name.
        provider.addPropertyChangeListener(change -> System.out.println("provider changed " + change.getPropertyName()));
        profiles.applyProfile(provider, "balanced");
        // The configuration is read after the profile is applied, so its name and bend handler
        // show what applying it left on the provider.
        RoutingConfiguration configuration = ProfileProvider.getConfiguration(provider);
        System.out.println("profiles: " + profiles.getProfileNames() + ", provider's profile " + configuration.name
                + " with bend handler " + configuration.bendHandler.getClass().getSimpleName());

        // A cell with a label below it, grown to its text under autoSize.
        CellStyle style = new CellStyle("Cell text", new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        style.setLabel(101, 0, 14);
        // The cell starts at one by one, so any growth from applyMinimumSize shows in the printed
        // bounds.
        GraphCell cell = new GraphCell("plain", 0, 0, 1, 1);
        cell.setStyle(style);
        cell.setMargins(new Insets(2, 2, 2, 2));
        TreeCellLayout layout = new TreeCellLayout(true);
        // The insets and bounds are printed after this call, so they show whatever size the layout
        // gave the cell.
        layout.applyMinimumSize(cell);
        Insets insets = layout.getInsets(cell);
        System.out.println("cell insets: top " + insets.top + ", bottom " + insets.bottom + "; bounds ("
                + cell.getX() + ", " + cell.getY() + ", " + cell.getWidth() + " x " + cell.getHeight() + ")");

        // A hierarchy with two groups; moving a node is reported to the view's listeners.
        EdgeRealizer root = new EdgeRealizer(null, null, null);
        GroupIndex hierarchy = new GroupIndex(root);
        TreeNode[] groups = {new TreeNode("left"), new TreeNode("right")};
        for (TreeNode group : groups) {
            hierarchy.add(group, root);
            hierarchy.setContent(group, new EdgeRealizer(null, null, null));
        }
        TreeNode node = new TreeNode("node");
        // The cast needs parentOf to return an EdgeRealizer for the first group; the node is added
        // under that realizer.
        hierarchy.add(node, (EdgeRealizer) hierarchy.parentOf(groups[0]));
        // The listener is attached after the hierarchy is built, so the adds above are never
        // printed.
        TreeView view = new TreeView(hierarchy);
        view.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) {
                print("changed", e);
            }

            public void treeNodesInserted(TreeModelEvent e) {
                print("inserted", e);
            }

            public void treeNodesRemoved(TreeModelEvent e) {
                print("removed", e);
            }

            public void treeStructureChanged(TreeModelEvent e) {
                print("structure changed", e);
            }
        });
        // This move is the only change made while the listener is attached, so every printed tree
        // event comes from it.
        hierarchy.move(node, (EdgeRealizer) hierarchy.parentOf(groups[1]));

        // Two edges leave node 0 under one source group; a lone edge has its own descriptor, and
        // node 3 has insets.
        Graph routed = new Graph();
        Node[] nodes = new Node[4];
        for (int i = 0; i < nodes.length; i++) {
            // i % 2 picks the first coordinate and i / 2 the second, so node 2 gets 0 and 60 and
            // node 3 gets 100 and 60.
            nodes[i] = routed.createNode(new Rect(100 * (i % 2), 60 * (i / 2), 40, 30));
        }
        // The edges run 0 to 1, 0 to 2 and 3 to 1, so the first two both leave node 0.
        Edge[] edges = {routed.createEdge(nodes[0], nodes[1]), routed.createEdge(nodes[0], nodes[2]),
                routed.createEdge(nodes[3], nodes[1])};
        // The distances are indexed like the edges, so the edge from node 3 gets 7.
        double[] sourceDistances = {10, 25, 7};
        DataMap sourceGroups = Providers.createMap();
        DataMap descriptors = Providers.createMap();
        for (int i = 0; i < edges.length; i++) {
            // Each edge gets its own descriptor, and only the source distance changes; the rest
            // keep their defaults, such as a Multiplicity built with 1.
            EdgeLayoutDescriptor descriptor = new EdgeLayoutDescriptor();
            descriptor.setSourceDistance(sourceDistances[i]);
            descriptors.set(edges[i], descriptor);
        }
        // The two "bus" literals are the same interned String, so even an identity comparison, as
        // EdgeBlock.equals makes, sees one descriptor; the third edge has no group.
        sourceGroups.set(edges[0], "bus");
        sourceGroups.set(edges[1], "bus");
        DataMap nodeInsets = Providers.createMap();
        nodeInsets.set(nodes[3], new NodeInsets(2, 1, 3, 4));
        // No provider is set for target groups, and the final check expects that key to still be
        // empty.
        routed.setProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR, sourceGroups);
        routed.setProvider(RouterSearch.EDGE_LAYOUT_DESCRIPTOR_KEY, descriptors);
        routed.setProvider(NodeInsets.KEY, nodeInsets);
        for (Object line : RouterSearch.route(routed, 5)) {
            System.out.println("route: " + line);
        }
        // The check compares by identity, so it is true only if the exact maps set above are still
        // registered under their keys after routing and no target group provider has appeared.
        System.out.println("group providers as set again: "
                + (routed.getProvider(EdgeDataKeys.SOURCE_GROUP_DESCRIPTOR) == sourceGroups
                && routed.getProvider(EdgeDataKeys.TARGET_GROUP_DESCRIPTOR) == null
                && routed.getProvider(RouterSearch.EDGE_LAYOUT_DESCRIPTOR_KEY) == descriptors));
    }

    static void print(String what, TreeModelEvent e) {
        // The path of a TreeModelEvent leads to the parent of the listed children; when an event
        // carries no children or indices, Arrays.toString prints null.
        System.out.println("tree event: " + what + " " + Arrays.toString(e.getChildren()) + " at "
                + Arrays.toString(e.getChildIndices()) + " under " + e.getTreePath().getLastPathComponent());
    }
}
