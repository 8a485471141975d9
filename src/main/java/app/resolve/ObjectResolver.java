/*
 * Turns an id read from a document into an object of the given type.
 */
package app.resolve;

import app.graphml.port.input.ParseException;

public interface ObjectResolver {
    Object resolve(String id, Class type) throws ParseException;
}
