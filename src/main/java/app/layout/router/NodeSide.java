/*
 * The four sides of a node: T north, c_3 south, C east, v west.
 */
package app.layout.router;

enum NodeSide {
    T, c_3, C, v
}
