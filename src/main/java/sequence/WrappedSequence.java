/*
 * Hands out the inner iterator once, then drops the reference to the inner sequence.
 */
package sequence;

import java.util.Iterator;

/**
 * Wraps a sequence so that it can be iterated only once; a second iterator() throws
 * IllegalStateException.
 */
public class WrappedSequence implements ItemSequence {

    private ItemSequence sequence;

    public WrappedSequence(ItemSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public synchronized Iterator iterator() {
        // synchronized makes the check and the clearing one step, so two threads calling at once
        // cannot both get an iterator.
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        ItemSequence source = sequence;
        sequence = null;
        return source.iterator();
    }

}
