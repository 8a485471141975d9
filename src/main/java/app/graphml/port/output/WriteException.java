/*
 * A failure while writing GraphML.
 */
package app.graphml.port.output;

public class WriteException extends Exception {
    public WriteException(Throwable cause) {
        super(cause);
    }
}
