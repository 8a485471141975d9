/*
 * A reader plug-in that a ReadContext asks to turn a DOM node into an object.
 */
package app.graphml.port.input;

public interface ParseEventHandler {
    void handle(ParseEvent event) throws ParseException;
}
