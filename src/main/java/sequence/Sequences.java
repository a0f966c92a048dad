/*
 * toList drains the iterator eagerly. A sequence that can be read only once is used up afterwards,
 * and an endless one never returns.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers on sequences.
 */
public final class Sequences {

    private Sequences() {
    }

    /** Reads every item of the sequence into a new ArrayList. */
    public static List toList(ItemSequence sequence) {
        List list = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

}
