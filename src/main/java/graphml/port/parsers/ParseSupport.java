/*
 * Static helpers that read label attributes: alignment, icon and position.
 */
package graphml.port.parsers;

import app.geom.Position;
import app.graphml.port.input.ParseException;
import app.graphml.port.input.ReadContext;
import app.routing.EdgeLabel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.w3c.dom.Node;

final class ParseSupport {
    private ParseSupport() {
    }

    /**
     * Sets the code the reader gives for the element on the label; no code leaves the label as it
     * was.
     */
    static void applyAlignment(Node element, EdgeLabel label, AlignmentReader reader, ReadContext context) {
        Byte code = reader.read(element);
        if (code != null) {
            label.setAlignment(code.byteValue());
        }
    }

    /**
     * Loads the image file that the named attribute gives; null without the attribute. A file that
     * cannot be read as an image gives a ParseException.
     */
    static Icon readIcon(Node element, String name, ReadContext context) throws ParseException {
        Node attribute = element.getAttributes().getNamedItem(name);
        if (attribute == null) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new File(attribute.getNodeValue()));
            if (image == null) {
                throw new ParseException("Cannot read icon " + attribute.getNodeValue(), null);
            }
            return new ImageIcon(image);
        } catch (IOException ex) {
            throw new ParseException("Cannot read icon " + attribute.getNodeValue(), ex);
        }
    }

    /**
     * The x and y attributes as a point relative to the origin (ox, oy); null when either is
     * missing.
     */
    static Position readPosition(Node element, double ox, double oy) {
        Node x = element.getAttributes().getNamedItem("x");
        Node y = element.getAttributes().getNamedItem("y");
        if (x == null || y == null) {
            return null;
        }
        return new Position(ox + Double.parseDouble(x.getNodeValue()), oy + Double.parseDouble(y.getNodeValue()));
    }
}
