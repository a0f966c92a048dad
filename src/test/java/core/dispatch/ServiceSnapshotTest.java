package core.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import loader.ServiceIterators;
import org.junit.Test;
import sequence.IteratorSequence;
import sequence.Sequences;
import sequence.WrappedSequence;

public class ServiceSnapshotTest {

    @Test
    public void snapshotHoldsWhatTheServiceIteratorYields() {
        List<String> expected = names(ServiceIterators.dispatcherFactoryIterator());
        assertEquals(List.of(AndroidDispatcherFactory.class.getName()), expected);
        assertEquals(expected, names(ServiceSnapshot.serviceList.iterator()));
    }

    @Test
    public void wrappedSequenceIsIterableOnce() {
        WrappedSequence sequence = new WrappedSequence(new IteratorSequence(List.of("a", "b").iterator()));
        assertEquals(List.of("a", "b"), Sequences.toList(sequence));
        assertThrows(IllegalStateException.class, sequence::iterator);
    }

    private static List<String> names(Iterator iterator) {
        List<String> names = new ArrayList<>();
        iterator.forEachRemaining(service -> names.add(service.getClass().getName()));
        return names;
    }
}
