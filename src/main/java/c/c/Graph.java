/*
 * A graph.
 */
package c.c;

public class Graph {
}
