/*
 * What an entry table knows of one entry: its port candidate T_6().
 */
package app.layout.router;

class cM {
    private final c8 candidate;

    cM(c8 candidate) {
        this.candidate = candidate;
    }

    c8 T_6() {
        return candidate;
    }
}
