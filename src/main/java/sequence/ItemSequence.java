/*
 * Items come out through one iterator() call; each implementation decides whether that call may be
 * repeated.
 */
package sequence;

import java.util.Iterator;

/**
 * A source of items read through an iterator.
 */
public interface ItemSequence {

    Iterator iterator();

}
