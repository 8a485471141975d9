/*
 * An edge of a graph.
 */
package c.c;

public class h {
}
