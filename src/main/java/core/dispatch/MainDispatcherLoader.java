/*
 * Chooses and builds the main coroutine dispatcher once, when the class initializes. All
 * dispatcher factory services are loaded into a list, and the one with the highest loadPriority is
 * picked. That factory builds the dispatcher from the whole list. If there is no factory or it
 * yields none, an IllegalStateException is thrown from the static initializer, so class
 * initialization fails and mainDispatcher can never be read.
 */
package core.dispatch;

import java.util.Iterator;
import java.util.List;

import coroutine.MainDispatcher;
import loader.ServiceIterators;
import sequence.ItemSequence;
import sequence.IteratorSequence;
import sequence.Sequences;
import sequence.WrappedSequence;

public abstract class MainDispatcherLoader {

    /**
     * Assigned exactly once; it is non-null whenever initialization finishes.
     */
    public static final MainDispatcher mainDispatcher;

    static {

        // reading the field forces DispatcherConfig to be initialized
        final int value = DispatcherConfig.value;

        String property = null;

        try {

            property = System.getProperty("kotlinx.coroutines.fast.service.loader");

        } catch (SecurityException e) {
            // the property may not be readable; go on without it
        }

        if (property != null) {

            Boolean.parseBoolean(property);

        }

        Iterator factoryIterator = ServiceIterators.dispatcherFactoryIterator();
        IteratorSequence iteratorSequence = new IteratorSequence(factoryIterator);
        ItemSequence sequence = iteratorSequence;
        // Materializing the list drains the service iterator once. The same list is then walked
        // for selection and passed whole to createDispatcher.
        List serviceList = Sequences.toList(!(sequence instanceof WrappedSequence) ? new WrappedSequence(iteratorSequence) : sequence);
        Object factory = null;
        Iterator iterator = serviceList.iterator();

        // An empty list leaves factory null, which leads to the exception without a cause below.
        if (!iterator.hasNext()) {

            factory = null;

        } else {

            Object best = iterator.next();

            // A lone factory is used without asking for its priority.
            if (!iterator.hasNext()) {

                factory = best;

            } else {

                int maxPriority = ((MainDispatcherFactory) best).loadPriority();

                do {

                    Object candidate = iterator.next();
                    int priority = ((MainDispatcherFactory) candidate).loadPriority();

                    // A strict comparison, so on a tie the earlier factory stays. Priorities 1, 3,
                    // 3 pick the second factory.
                    if (maxPriority < priority) {

                        maxPriority = priority;
                        best = candidate;

                    }

                } while (iterator.hasNext());

                factory = best;
            }
        }

        MainDispatcher dispatcher = null;
        Throwable failure = null;

        if (factory != null) {

            try {

                // The full service list goes to the chosen factory. If creation throws, onError
                // runs and dispatcher stays null, so the missing-module error below is thrown
                // with that failure as its cause.
                dispatcher = ((MainDispatcherFactory) factory).createDispatcher(serviceList);

            } catch (Throwable throwable) {

                failure = throwable;
                ((MainDispatcherFactory) factory).onError();

            }

            if (dispatcher == null) {

                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", failure);

            }

        } else {

            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");

        }

        // Only reached with a non-null dispatcher, since both failure paths above throw.
        mainDispatcher = dispatcher;

    }

}
