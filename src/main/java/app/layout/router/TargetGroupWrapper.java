/*
 * Stands in for the target group descriptor provider during a Tm pass: for an edge that Tm reversed
 * it answers with the saved provider of the opposite side, otherwise with the saved target group
 * descriptor provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class TargetGroupWrapper implements DataProvider {
    private final Tm owner;

    TargetGroupWrapper(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.getReversedEdges(owner).getBool(edge) ? Tm.getSavedSourceDescriptor(owner) : Tm.getSavedTargetDescriptor(owner);
        return provider == null ? null : provider.get(edge);
    }
}
