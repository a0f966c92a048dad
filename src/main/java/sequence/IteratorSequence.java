/*
 * Every call returns the same iterator object. Once one caller has run it to the end, later
 * callers see no items.
 */
package sequence;

import java.util.Iterator;

/**
 * A sequence over an existing iterator; iterator() returns that iterator.
 */
public class IteratorSequence implements ItemSequence {

    private final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }

}
