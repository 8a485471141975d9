/*
 * Stands in for the source group descriptor provider during a Tm pass: for an edge that Tm reversed
 * it answers with the saved provider of the opposite side, otherwise with the saved source group
 * descriptor provider.
 */
package app.layout.router;

import app.lookup.DataProvider;

class SourceGroupWrapper implements DataProvider {
    private final Tm owner;

    SourceGroupWrapper(Tm owner) {
        this.owner = owner;
    }

    public Object get(Object edge) {
        DataProvider provider = Tm.getReversedEdges(owner).getBool(edge) ? Tm.getSavedTargetDescriptor(owner) : Tm.getSavedSourceDescriptor(owner);
        return provider == null ? null : provider.get(edge);
    }
}
