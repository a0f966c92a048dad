/*
 * Returns a lazy iterator: ServiceLoader reads the provider configuration and instantiates each
 * factory only as next() reaches it.
 */
package loader;

import java.util.Iterator;
import java.util.ServiceLoader;

import core.dispatch.MainDispatcherFactory;

/**
 * An iterator over the registered MainDispatcherFactory services (META-INF/services), loaded with
 * the thread's context class loader or, when there is none, this service type's own loader.
 */
public final class ServiceIterators {

    private ServiceIterators() {
    }

    public static Iterator dispatcherFactoryIterator() {
        // A thread can have no context class loader. Falling back to the service type's own loader
        // keeps the lookup working on such a thread.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null) {
            classLoader = MainDispatcherFactory.class.getClassLoader();
        }
        return ServiceLoader.load(MainDispatcherFactory.class, classLoader).iterator();
    }

}
