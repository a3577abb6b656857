/*
 * Runs one-shot background work whose only steps are its callbacks. start moves the state from
 * INITIAL to IN_PROGRESS under a lock. A new thread then runs the finish callbacks, sets DONE and
 * notifies each listener with the task. The state sits in a one-element array that also serves as
 * the lock.
 */
package com.miderix.albusApp.work;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-shot task. Callbacks can be added only while INITIAL, and after start the callback lists
 * are never written again, so the worker reads them without locking.
 */
public class DeferredTask {
    private final WorkState[] state = new WorkState[]{WorkState.INITIAL};
    private final List<Runnable> finishCallbacks = new ArrayList<>();
    private final List<WorkCallback> listeners = new ArrayList<>();

    /**
     * This goes through runIfNotStarted, so a second start throws IllegalStateException before any
     * thread is created.
     */
    private void markInProgress() {
        runIfNotStarted(new Runnable() {
            @Override
            public void run() {
                state[0] = WorkState.IN_PROGRESS;
            }
        });
    }

    /**
     * Finish callbacks run on the worker thread before DONE is set, so getState returns
     * IN_PROGRESS inside them, while listeners called afterwards see DONE.
     */
    private void markDone() {
        for (Runnable callback : finishCallbacks) {
            callback.run();
        }

        synchronized (state) {
            state[0] = WorkState.DONE;
        }
    }

    /**
     * The state check and the callback share one lock, so an add cannot land after start has
     * changed the state.
     */
    private void runIfNotStarted(Runnable callback) {
        synchronized (state) {
            if (state[0].equals(WorkState.INITIAL)) {
                callback.run();
            } else {
                throw new IllegalStateException("Work already started.");
            }
        }
    }

    public void addListener(WorkCallback callback) {
        runIfNotStarted(new Runnable() {
            @Override
            public void run() {
                Preconditions.checkNotNull(callback);
                listeners.add(callback);
            }
        });
    }

    public void addFinishCallback(Runnable callback) {
        runIfNotStarted(new Runnable() {
            @Override
            public void run() {
                Preconditions.checkNotNull(callback);
                finishCallbacks.add(callback);
            }
        });
    }

    public WorkState getState() {
        synchronized (state) {
            return state[0];
        }
    }

    public void start() {
        markInProgress();
        final DeferredTask task = this;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                markDone();

                for (WorkCallback listener : listeners) {
                    listener.onFinished(task);
                }
            }
        });

        thread.start();
    }
}
