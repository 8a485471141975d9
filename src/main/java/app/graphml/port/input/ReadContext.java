/*
 * State of one GraphML read: the graph and lookup being filled, named properties, and the
 * ParseEventHandlers that deserialize asks, in the order they were added, until one sets a result.
 */
package app.graphml.port.input;

import app.lookup.TreeParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class ReadContext {
    private final Object graph;
    private final TreeParent lookup;
    private final Map properties = new HashMap();
    private final List handlers = new ArrayList();

    public ReadContext(Object graph, TreeParent lookup) {
        this.graph = graph;
        this.lookup = lookup;
    }

    public Object getGraph() {
        return graph;
    }

    public TreeParent getLookup() {
        return lookup;
    }

    public Object getProperty(Object key) {
        return properties.get(key);
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    public void addParseEventHandler(ParseEventHandler handler) {
        handlers.add(handler);
    }

    /**
     * Returns the first result a handler sets, or null when none sets one.
     */
    public Object deserialize(Node node) throws ParseException {
        ParseEvent event = new ParseEvent(node, this);
        for (Object handler : handlers) {
            ((ParseEventHandler) handler).handle(event);
            if (event.getResult() != null) {
                return event.getResult();
            }
        }
        return null;
    }
}
