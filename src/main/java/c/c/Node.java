/*
 * A node of a graph.
 */
package c.c;

public class Node {
}
