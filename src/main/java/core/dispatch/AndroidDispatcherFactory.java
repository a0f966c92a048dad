/*
 * Supplies a MainDispatcher bound to the main looper, so dispatched Runnables run on the UI
 * thread.
 */
package core.dispatch;

import java.util.List;

import android.os.Looper;
import android.util.Log;

import coroutine.MainDispatcher;

/**
 * The app's main dispatcher: runs work on the main looper. Registered in
 * META-INF/services/core.dispatch.MainDispatcherFactory.
 */
public class AndroidDispatcherFactory implements MainDispatcherFactory {

    @Override
    public int loadPriority() {
        // Integer.MAX_VALUE / 2 is 1073741823, high enough to rank first in most comparisons while
        // leaving room for a factory to rank higher.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public MainDispatcher createDispatcher(List allFactories) {
        return new MainDispatcher(Looper.getMainLooper());
    }

    @Override
    public void onError() {
        Log.e("AndroidDispatcher", "Could not create the main dispatcher");
    }

}
