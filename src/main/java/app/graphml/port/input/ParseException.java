/*
 * A failure while reading GraphML.
 */
package app.graphml.port.input;

public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
