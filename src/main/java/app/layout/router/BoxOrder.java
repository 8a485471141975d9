/*
 * Orders boxes by T, treating values within 1e-6 as equal and then ordering by v with the
 * arguments swapped, so v runs in the opposite direction to T. Example: T values 1.0 and 1.0000005
 * count as a tie.
 */
package app.layout.router;

import c.r.Comparisons;

import java.util.Comparator;

class BoxOrder implements Comparator {
    private final ch owner;

    BoxOrder(ch owner) {
        this.owner = owner;
    }

    public int compare(Object candidate, Object reference) {
        Box candidateBox = (Box) candidate;
        Box referenceBox = (Box) reference;
        if (Math.abs(candidateBox.T - referenceBox.T) < 1.0E-6) {
            return Comparisons.compare(referenceBox.v, candidateBox.v);
        } else {
            return Comparisons.compare(candidateBox.T, referenceBox.T);
        }
    }
}
