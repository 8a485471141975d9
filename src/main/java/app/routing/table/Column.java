/*
 * A column of a table.
 */
package app.routing.table;

public class Column {
}
