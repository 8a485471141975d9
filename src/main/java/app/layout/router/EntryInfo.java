/*
 * What an entry table knows of one entry: its port candidate.
 */
package app.layout.router;

class EntryInfo {
    private final PortCandidate candidate;

    EntryInfo(PortCandidate candidate) {
        this.candidate = candidate;
    }

    PortCandidate getCandidate() {
        return candidate;
    }
}
