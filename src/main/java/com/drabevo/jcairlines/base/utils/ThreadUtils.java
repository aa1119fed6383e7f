package com.drabevo.jcairlines.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Helper class for creating tasks that are run in background.
 */
public class ThreadUtils {
    private static final String TAG = ThreadUtils.class.getSimpleName();

    /**
     * Static, so constructing any ThreadUtils replaces the executor used by every instance.
     */
    private static ExecutorService executor;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates an ThreadUtils with the default executor
     */
    public ThreadUtils() {
        this(null);
    }

    /**
     * Creates a new ThreadUtils with the given executor
     *
     * @param executor New executor managing the task threads.
     */
    public ThreadUtils(ExecutorService executor) {
        // The previous executor is stopped with shutdownNow, which interrupts tasks already
        // running on it.
        if (ThreadUtils.executor != null) {
            ThreadUtils.shutdown();
        }
        if (executor == null) {
            ThreadUtils.executor = Executors.newCachedThreadPool();
        } else {
            ThreadUtils.executor = executor;
        }
    }

    /**
     * Shuts down the Executor and clears it.
     */
    public synchronized static void shutdown() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        // After this, execute throws NullPointerException until a new ThreadUtils is constructed.
        executor = null;
    }

    public <T> FutureTask<T> execute(final Task<T> task) {
        final Callable<T> callable = new Callable<T>() {
            @Override
            public T call() throws Exception {
                // notifySuccess posts onSuccess to the main thread and passes the result through,
                // so get() still returns it.
                return notifySuccess(task, task.doInBackground());
            }
        };
        final FutureTask<T> futureTask = new FutureTask<T>(callable) {
            @Override
            protected void done() {
                // done() runs only after the future has completed, so get() here just rethrows the
                // outcome without blocking.
                try {
                    get();
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage());
                    task.onFail();
                    ThreadUtils.this.notifyCancel(task);
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                    // A failure inside doInBackground is rethrown on the thread that completed
                    // the future. onFail and onCancel are not called for it.
                    throw new RuntimeException("An error occured while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    // For a cancel, done() runs on the thread that called cancel, so onFail runs
                    // there too. onCancel is always posted to the main thread.
                    task.onFail();
                    ThreadUtils.this.notifyCancel(task);
                    Log.e(TAG, "cancelled", e);
                    e.printStackTrace();
                }
            }
        };

        executor.execute(futureTask);
        return futureTask;
    }

    private <T> T notifySuccess(final Task<T> task, final T result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.onSuccess(result);
            }
        });

        return result;
    }

    private void notifyCancel(final Task task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.onCancel();
            }
        });
    }

    /**
     * Executes a Callable in background.
     *
     * @param callable The task that is executed in background, cannot be null.
     * @return Future reference to the task.
     */
    public <T> FutureTask<T> execute(final Callable<T> callable) {
        final FutureTask<T> futureTask = new FutureTask<T>(callable);
        executor.execute(futureTask);
        return futureTask;
    }

    /**
     * <p>Executes some work on a background thread and passes the result
     * back to the main thread.</p>
     */
    public abstract static class Task<T> {

        /**
         * Executed on a background thread.
         *
         * @return Result of the operation
         */
        protected abstract T doInBackground();

        /**
         * Executed on UI thread, if the task has been executed successfully.
         *
         * @param result Result of the operation.
         */
        protected void onSuccess(T result) {
        }

        /**
         * Executed on the UI thread, if the task was interrupted or cancelled.
         */
        protected void onCancel() {
        }

        /**
         * Executed on the background thread, if the task was interrupted or cancelled.
         */
        protected void onFail() {
        }
    }
}
