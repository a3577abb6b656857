package com.miderix.albusApp.startup;

import com.miderix.albusApp.work.DeferredTask;
import com.miderix.albusApp.work.WorkState;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the application's start-up actions once per process, in order, on a background task, and
 * tells every caller when they are done. The app state is valid once they have all run.
 */
public class AppStateChecker {
    private static AppStateChecker instance;

    public static synchronized AppStateChecker getInstance() {
        if (instance == null) {
            instance = new AppStateChecker();
        }
        return instance;
    }

    /**
     * Null until the first checkState, and never replaced, so the actions run at most once per
     * process. Both fields are guarded by this.
     */
    private DeferredTask task;
    private final List<Runnable> waiting = new ArrayList<>();

    /**
     * The first call starts the actions; later calls only wait for them. onDone runs on the
     * task's thread, or at once on the caller's thread when the actions have already run.
     */
    public void checkState(List<Runnable> actions, Runnable onDone) {
        // Only the first call's actions run; the actions lists of later calls are ignored.
        synchronized (this) {
            if (task == null) {
                task = new DeferredTask();
                for (Runnable action : actions) {
                    task.addFinishCallback(action);
                }
                task.addListener(finished -> reportDone());
                waiting.add(onDone);
                task.start();
                return;
            }
            // Calls made between start and DONE queue here, and reportDone drains the queue.
            if (task.getState() != WorkState.DONE) {
                waiting.add(onDone);
                return;
            }
        }
        onDone.run();
    }

    private void reportDone() {
        List<Runnable> callbacks;
        synchronized (this) {
            // Copied and cleared under the lock, then run outside it, so callbacks run without
            // this object's monitor.
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    public synchronized boolean isValid() {
        return task != null && task.getState() == WorkState.DONE;
    }
}
