/*
 * Holds at most two claim strings, filled in order, and iterates them first then second.
 */
package io.belriza;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ClaimSet implements Iterable<String> {
    public String firstClaim = null;
    public String secondClaim = null;
    public boolean frozen = false;

    /**
     * Fills the first empty slot, and a third call throws IllegalStateException. A null argument
     * leaves that slot empty, so the next call fills the same slot.
     */
    public void addClaim(String claim) {
        if (firstClaim == null) {
            firstClaim = claim;
            return;
        }
        if (secondClaim == null) {
            secondClaim = claim;
            return;
        }
        throw new IllegalStateException("Can not set more than two claims");
    }

    @Override
    public Iterator<String> iterator() {
        return new ClaimIterator();
    }

    public class ClaimIterator implements Iterator<String> {
        public int position = 0;
        @Override
        public boolean hasNext() {
            // Iteration stops at the first empty slot, so a second claim present while the first
            // is null is never returned.
            switch (position) {
                case 0:
                    return firstClaim != null;
                case 1:
                    return secondClaim != null;
            }
            return false;
        }

        @Override
        public String next() {
            int pos = position;

            switch (pos) {
                case 0:
                    if (firstClaim == null) {
                        break;
                    }
                    position++;
                    return firstClaim;
                case 1:
                    if (secondClaim == null) {
                        break;
                    }
                    position++;
                    return secondClaim;
            }

            // Reached when the current slot is empty or both claims were already returned;
            // position is left unchanged.
            throw new NoSuchElementException();
        }
    }
}
