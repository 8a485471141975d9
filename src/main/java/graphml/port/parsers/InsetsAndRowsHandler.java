/*
 * Child visitor for reading a table row. An Insets child sets the row's insets, and a Rows child
 * is passed to TableParser.parseRows with the owner and this row. visit returns true for every
 * child, and unrecognised children change nothing.
 */
package graphml.port.parsers;

import org.w3c.dom.Node;

class InsetsAndRowsHandler implements ChildVisitor {
    private final app.routing.table.Row row;
    private final app.graphml.port.input.ReadContext context;
    private final TableParser owner;

    InsetsAndRowsHandler(TableParser owner, app.routing.table.Row row, app.graphml.port.input.ReadContext context) {
        this.owner = owner;
        this.row = row;
        this.context = context;
    }

    public boolean visit(Node child) {
        String localName = child.getLocalName();
        if ("Insets".equals(localName)) {
            row.setInsets(TableParser.parseInsets(child));
        }
        if ("Rows".equals(localName)) {
            TableParser.parseRows(owner, row, child, context);
        }
        return true;
    }
}
