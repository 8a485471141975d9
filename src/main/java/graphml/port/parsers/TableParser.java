/*
 * Reads the rows of a table. Each Row child of a Rows element becomes a new row under the given
 * one, is kept by its id in the owner's registry, and has its children read by an
 * InsetsAndRowsHandler.
 */
package graphml.port.parsers;

import app.geom.Insets;
import app.graphml.port.input.ReadContext;
import app.routing.table.Row;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TableParser {
    final TypeRegistry rows = new TypeRegistry();

    static Insets parseInsets(Node node) {
        Element insets = (Element) node;
        return new Insets(Double.parseDouble(insets.getAttribute("top")), Double.parseDouble(insets.getAttribute("left")),
                Double.parseDouble(insets.getAttribute("bottom")), Double.parseDouble(insets.getAttribute("right")));
    }

    public static void parseRows(TableParser owner, Row row, Node rowsElement, ReadContext context) {
        for (Node child = rowsElement.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ("Row".equals(child.getLocalName())) {
                Row read = row.createRow();
                owner.rows.putRow(((Element) child).getAttribute("id"), read);
                ChildVisitor visitor = new InsetsAndRowsHandler(owner, read, context);
                Node part = child.getFirstChild();
                while (part != null && visitor.visit(part)) {
                    part = part.getNextSibling();
                }
            }
        }
    }
}
