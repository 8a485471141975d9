/*
 * A stage of the edge router. The router calls c(ct) when a pass starts, v(Y) for each cascade
 * before any is searched, c(Y) when it starts on a cascade, and c_6() when the pass ends. The
 * stage keeps the context, c(), and the cascade it is on, c_4().
 */
package app.layout.router;

class cY {
    private ct context;
    private Y current;

    protected void c(ct context) {
        this.context = context;
    }

    protected void v(Y cascade) {
        // The base stage prepares nothing per cascade.
    }

    protected void c(Y cascade) {
        this.current = cascade;
    }

    protected void c_6() {
        this.current = null;
    }

    ct c() {
        return context;
    }

    Y c_4() {
        return current;
    }
}
