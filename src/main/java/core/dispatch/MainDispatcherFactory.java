/*
 * Defines the three calls made on each registered provider: rank it, build the dispatcher, and
 * report a build that failed.
 */
package core.dispatch;

import java.util.List;

import coroutine.MainDispatcher;

/**
 * A provider of the main dispatcher, registered under META-INF/services. MainDispatcherLoader
 * takes the one with the highest loadPriority.
 */
public interface MainDispatcherFactory {

    int loadPriority();

    /** Creates the dispatcher; allFactories is every registered factory. */
    MainDispatcher createDispatcher(List allFactories);

    /** Called when createDispatcher throws. */
    void onError();

}
