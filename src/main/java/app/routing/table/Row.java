/*
 * A row of a table, with its insets and the rows nested in it.
 */
package app.routing.table;

import app.geom.Insets;

import java.util.ArrayList;
import java.util.List;

public class Row {
    private final List rows = new ArrayList();
    private Insets insets;

    public Row createRow() {
        Row row = new Row();
        rows.add(row);
        return row;
    }

    public List getRows() {
        return rows;
    }

    public Insets getInsets() {
        return insets;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }
}
