/*
 * Reads the alignment attribute of a label element as a code through EdgeLabelParser.alignmentOf;
 * without the attribute it gives the code it was made with, where null means none.
 */
package graphml.port.parsers;

import org.w3c.dom.Node;

class AlignmentReader {
    private final Byte absent;

    AlignmentReader(Byte absent) {
        this.absent = absent;
    }

    Byte read(Node element) {
        Node attribute = element.getAttributes().getNamedItem("alignment");
        return attribute == null ? absent : Byte.valueOf(EdgeLabelParser.alignmentOf(attribute.getNodeValue()));
    }
}
