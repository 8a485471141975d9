/*
 * Carries one DOM node and its read context to the ParseEventHandlers, and takes the object a
 * handler made from it.
 */
package app.graphml.port.input;

import org.w3c.dom.Node;

public class ParseEvent {
    private final Node node;
    private final ReadContext context;
    private Object result;

    public ParseEvent(Node node, ReadContext context) {
        this.node = node;
        this.context = context;
    }

    public Node getNode() {
        return node;
    }

    public ReadContext getContext() {
        return context;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
