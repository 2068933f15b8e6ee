/*
 * Lazily created singleton around a ThreadPoolExecutor with 4 core threads, at most 8 threads, a
 * 30-second idle timeout and a bounded queue of 4 tasks.
 */
package com.zentezo.xxt.core;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool {

    private static ThreadPool instance = null;

    private static int corePoolSize = 4;
    private static int maxPoolSize = 8;
    private static long keepAliveSeconds = 30;
    private ThreadPoolExecutor executor = null;
    private BlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<Runnable>(corePoolSize);

    private ThreadPool() {
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds,
                TimeUnit.SECONDS, taskQueue);
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public final void execute(Runnable task) {
        // Once 4 threads are busy, tasks wait in the queue. Extra threads start only after the
        // queue is full. With 8 running and 4 queued, the 13th task is rejected with
        // RejectedExecutionException under the default policy.
        executor.execute(task);
    }
}
