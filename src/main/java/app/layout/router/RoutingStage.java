/*
 * A stage of the edge router. The router calls startPass when a pass starts, prepareCascade for
 * each cascade before any is searched, startCascade when it starts on a cascade, and endPass when
 * the pass ends. The stage keeps the context and the cascade it is on.
 */
package app.layout.router;

class RoutingStage {
    private RoutingContext context;
    private Cascade current;

    protected void startPass(RoutingContext context) {
        this.context = context;
    }

    protected void prepareCascade(Cascade cascade) {
        // The base stage prepares nothing per cascade.
    }

    protected void startCascade(Cascade cascade) {
        this.current = cascade;
    }

    protected void endPass() {
        this.current = null;
    }

    RoutingContext getContext() {
        return context;
    }

    Cascade getCascade() {
        return current;
    }
}
