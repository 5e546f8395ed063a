/*
 * Builds executors whose threads all come from a ThreadFactory given the caller's name, with pool
 * sizes and keep-alive times fixed here.
 */
package com.allezo.component_utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {

    public static ExecutorService newCachedThreadPool(final String name) {
        // Core size 0 with a SynchronousQueue means nothing is queued. Each task goes to an idle
        // thread or a new one, up to 127 threads, after which the default policy rejects it. Idle
        // threads end after 20 seconds.
        return new ThreadPoolExecutor(0, 127, 20L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadFactory(name));
    }

    /**
     * @see java.util.concurrent.Executors#newSingleThreadScheduledExecutor()
     */
    public static ScheduledExecutorService newSingleThreadScheduledExecutor(final String name) {
        final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory(name));
        // This gives one worker thread that is never replaced by a larger pool, so scheduled tasks
        // run one after another.
        scheduledThreadPoolExecutor.setMaximumPoolSize(1);
        scheduledThreadPoolExecutor.setKeepAliveTime(0L, TimeUnit.SECONDS);
        return scheduledThreadPoolExecutor;
    }

    public static ScheduledExecutorService newScheduledExecutor(final int corePoolSize, final String name) {
        final ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(corePoolSize, new ThreadFactory(name));
        // ScheduledThreadPoolExecutor uses an unbounded delay queue, so it runs with corePoolSize
        // threads; the maximum and keep-alive only govern threads beyond the core.
        scheduledThreadPoolExecutor.setMaximumPoolSize(127);
        scheduledThreadPoolExecutor.setKeepAliveTime(30L, TimeUnit.SECONDS);
        return scheduledThreadPoolExecutor;
    }
    
    public static ExecutorService newSingleThreadExecutor(final String name) {
        return Executors.newSingleThreadExecutor(new ThreadFactory(name));
    }
}
