/*
 * A graph.
 */
package c.c;

public class k {
}
