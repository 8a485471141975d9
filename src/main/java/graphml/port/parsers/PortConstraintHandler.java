/*
 * Reads port-constraint data attached to edges from GraphML. canHandle accepts only edge-scoped
 * key elements whose yfiles.type is portconstraints. parse walks the PortConstraint children of
 * that element and writes side constraints and group ids into writable lookup entries under the
 * source or target keys. A static resolver, shared by every instance, decides how a group id
 * becomes an object; without one, the interned id string itself is stored. parse needs a context
 * whose graph is a TreeModel.
 */
package graphml.port.parsers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Handler that can parse port constraints.
 */
public class PortConstraintHandler implements app.graphml.port.input.InputHandler {
    /**
     * Static, so setting it affects every handler and every later parse; null means group ids are
     * stored as interned strings.
     */
    private static app.resolve.ObjectResolver sharedProvider;

    public static void setSharedProvider(app.resolve.ObjectResolver provider) {
        sharedProvider = provider;
    }

    public static app.resolve.ObjectResolver getSharedProvider(app.resolve.ObjectResolver provider) {
        return sharedProvider;
    }

    public boolean canHandle(Element element) {
        // Elements outside the edge key scope are rejected before the type attribute is read.
        if (!app.graphml.port.KeyMatcher.matches(element, app.graphml.port.KeyScopes.EDGE)) {
            return false;
        }
        return "portconstraints".equals(element.getAttribute("yfiles.type"));
    }

    /**
     * Returns the entry for the key only when it accepts writes; a missing or read-only entry
     * gives null, and callers then drop the parsed value without error.
     */
    protected app.lookup.WritableEntry findPortConstraint(
            app.lookup.TreeParent lookup, Object key) {
        app.lookup.LookupEntry entry = lookup.getEntry(key);
        if (entry instanceof app.lookup.WritableEntry) {
            return (app.lookup.WritableEntry)entry;
        }
        return null;
    }

    app.layout.PortConstraint parseSideConstraint(String sides, String strong) {
        // Each recognised side replaces the mask with a single bit: north 1, south 2, east 4, west
        // 8. Any other text, including empty text or "North", leaves 0. Strong is true only for
        // the exact string "true", so side="west" strong="" gives mask 8, not strong.
        byte mask = 0;

        if ("north".equals(sides)) {
            mask = 1;
        }
        if ("south".equals(sides)) {
            mask = 2;
        }
        if ("east".equals(sides)) {
            mask = 4;
        }
        if ("west".equals(sides)) {
            mask = 8;
        }

        return app.layout.PortConstraint.create(mask, "true".equals(strong));
    }

    public app.graphml.port.input.HandlerPhase getPhase() {
        return app.graphml.port.input.HandlerPhase.DEFAULT;
    }

    public void parse(app.graphml.port.input.ReadContext context, Node graphElement)
            throws app.graphml.port.input.ParseException {
        // The cast requires the context graph to be a TreeModel; this model is passed to every
        // entry write below.
        app.lookup.TreeModel model
                = (app.lookup.TreeModel)context.getGraph();
        app.lookup.TreeParent lookup = context.getLookup();

        // Only direct children are visited; text and elements with other local names are skipped,
        // and their namespace is not checked.
        Node child = graphElement.getFirstChild();
        while (child != null) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element)child;
                if ("PortConstraint".equals(childElement.getLocalName())) {
                    // Endpoint values other than source and target match neither branch, so such
                    // an element contributes nothing.
                    String endPoint = childElement.getAttribute("endpoint");
                    if ("source".equals(endPoint)) {
                        String side = childElement.getAttribute("side");
                        String strong = childElement.getAttribute("strong");
                        // getAttribute returns an empty string for an absent attribute, so a
                        // constraint is written unless both side and strong are missing;
                        // strong="true" alone gives mask 0 with strong set.
                        if (!("".equals(side) && "".equals(strong))) {
                            app.lookup.WritableEntry sideConstraint
                                    = findPortConstraint(
                                            lookup, app.layout.PortConstraintKeys.SOURCE_PORT_CONSTRAINT);
                            if (sideConstraint != null) {
                                sideConstraint.set(model, parseSideConstraint(side, strong));
                            }
                        }
                        String groupId = childElement.getAttribute("groupid");
                        if (!"".equals(groupId)) {
                            app.lookup.WritableEntry idConstraint
                                    = findPortConstraint(
                                            lookup, app.layout.PortConstraintKeys.SOURCE_GROUP_ID);
                            // With a resolver, the id is resolved against Object, whose Class is
                            // loaded once and cached in objectType; without one, intern makes
                            // equal ids from different elements the same String instance.
                            Object id = sharedProvider != null ? sharedProvider.resolve(groupId, objectType == null ? objectType = loadClass("java.lang.Object") : objectType) : groupId.intern();
                            if (idConstraint != null) {
                                idConstraint.set(model, id);
                            }
                        }
                    }
                    // Mirrors the source branch but writes under the target keys.
                    if ("target".equals(endPoint)) {
                        String side = childElement.getAttribute("side");
                        String strong = childElement.getAttribute("strong");
                        if (!("".equals(side) && "".equals(strong))) {
                            app.lookup.WritableEntry targetSideConstraint
                                    = findPortConstraint(
                                            lookup, app.layout.PortConstraintKeys.TARGET_PORT_CONSTRAINT);
                            if (targetSideConstraint != null) {
                                targetSideConstraint.set(model, parseSideConstraint(side, strong));
                            }
                        }
                        String groupId = childElement.getAttribute("groupid");
                        if (!"".equals(groupId)) {
                            app.lookup.WritableEntry targetIdConstraint
                                    = findPortConstraint(
                                            lookup, app.layout.PortConstraintKeys.TARGET_GROUP_ID);
                            Object id = sharedProvider != null ? sharedProvider.resolve(groupId, objectType == null ? objectType = loadClass("java.lang.Object") : objectType) : groupId.intern();
                            if (targetIdConstraint != null) {
                                targetIdConstraint.set(model, id);
                            }
                        }
                    }
                }
            }
            child = child.getNextSibling();
        }
    }

    /**
     * Nothing is kept between parses, so there is no work left to finish.
     */
    public void finish(app.graphml.port.input.ReadContext context)
            throws app.graphml.port.input.ParseException {
    }
    /**
     * Filled the first time a group id is resolved through the shared resolver.
     */
    static Class objectType;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an unchecked Error so callers need no throws
            // clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
