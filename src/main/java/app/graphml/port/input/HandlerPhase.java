/*
 * The phase of a read in which an InputHandler runs.
 */
package app.graphml.port.input;

public enum HandlerPhase {
    DEFAULT
}
