/*
 * Binds a Handler to the looper once, at construction. dispatch only queues the block, so it
 * returns before the block runs, even on that same thread.
 */
package coroutine;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs Runnables on the thread of a Looper by posting them to a Handler.
 */
public class MainDispatcher {

    private final Handler handler;

    public MainDispatcher(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void dispatch(Runnable block) {
        handler.post(block);
    }

}
