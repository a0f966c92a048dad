/*
 * Takes a single snapshot of the dispatcher factory services when the class initializes. It
 * materializes them into a list, wrapped the same way MainDispatcherLoader does, and keeps it in
 * serviceList.
 */
package core.dispatch;

import java.util.Collection;
import java.util.Iterator;

import loader.ServiceIterators;
import sequence.ItemSequence;
import sequence.IteratorSequence;
import sequence.Sequences;
import sequence.WrappedSequence;

public abstract class ServiceSnapshot {

    public static final Collection serviceList;

    static {
        Iterator iterator = ServiceIterators.dispatcherFactoryIterator();
        IteratorSequence iteratorSequence = new IteratorSequence(iterator);
        ItemSequence sequence = iteratorSequence;
        // wrap the sequence only if it is not wrapped yet
        serviceList = Sequences.toList(!(sequence instanceof WrappedSequence) ? new WrappedSequence(iteratorSequence) : sequence);
    }

}
