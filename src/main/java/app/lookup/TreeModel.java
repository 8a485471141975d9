/*
 * A graph whose data entries are written through the lookup of its parents.
 */
package app.lookup;

public class TreeModel {
}
