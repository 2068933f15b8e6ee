/*
 * Eagerly created singleton that submits Runnables to a cached thread pool, which reuses idle
 * threads and starts new ones without a fixed cap.
 */
package com.zentezo.xxt.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static TaskExecutor instance = new TaskExecutor();
    private ExecutorService executor = null;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public final void execute(Runnable task) {
        executor.submit(task);
    }
}
