/*
 * A GraphML element that is well formed but not valid for the handler reading it.
 */
package app.graphml.port.input;

public class ValidationException extends Exception {
}
