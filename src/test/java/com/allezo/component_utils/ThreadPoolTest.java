/*
 * Exercises each ThreadPool factory: cached, single-thread, single-thread scheduled and fixed-size
 * scheduled. Each test checks that work runs on threads whose names start with the pool name. The
 * cached test also checks that the pool grows to 127 busy threads and then refuses more work,
 * using latches to keep every task busy so the thread count is deterministic.
 */
package com.allezo.component_utils;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class ThreadPoolTest {

    /**
     * Only a prefix is checked, so any numbering after the pool name still passes.
     */
    private static void assertNamedAfter(final String name, final Set<String> threadNames) {
        for (final String threadName : threadNames) {
            assertTrue(threadName, threadName.startsWith(name));
        }
    }

    /**
     * Schedules a task delayed by 50 ms that returns its thread name and waits at most 5 seconds
     * for it; shutdownNow in finally stops the pool even when the wait or the assertion fails.
     */
    private static void assertRunsDelayedTaskOnNamedThread(final ScheduledExecutorService pool, final String name)
            throws Exception {
        try {
            final String threadName = pool.schedule(() -> Thread.currentThread().getName(), 50, MILLISECONDS)
                    .get(5, SECONDS);
            assertNamedAfter(name, Collections.singleton(threadName));
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void cachedPoolRunsTasksOnNamedThreadsAndRejectsBeyond127Busy() throws Exception {
        final ExecutorService pool = ThreadPool.newCachedThreadPool("cached");
        final Set<String> names = ConcurrentHashMap.newKeySet();
        // Each task counts down once it starts and then blocks on release, so started reaching
        // zero means all 127 tasks are running at once on separate threads.
        final CountDownLatch started = new CountDownLatch(127);
        final CountDownLatch release = new CountDownLatch(1);
        try {
            for (int i = 0; i < 127; i++) {
                pool.submit(() -> {
                    names.add(Thread.currentThread().getName());
                    started.countDown();
                    return release.await(10, SECONDS);
                });
            }
            assertTrue(started.await(10, SECONDS));
            // With 127 threads busy, one more task is rejected instead of being run.
            assertThrows(RejectedExecutionException.class, () -> pool.execute(() -> { }));
        } finally {
            // Releasing in finally unblocks the waiting tasks so shutdown can complete even if an
            // assertion above failed.
            release.countDown();
            pool.shutdown();
        }
        // 127 distinct names show that no thread was shared by two of the blocked tasks.
        assertEquals(127, names.size());
        assertNamedAfter("cached", names);
    }

    @Test
    public void singleThreadExecutorRunsTasksInOrderOnOneNamedThread() throws Exception {
        final ExecutorService pool = ThreadPool.newSingleThreadExecutor("single");
        final List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        final Set<String> names = ConcurrentHashMap.newKeySet();
        // Each task records its index and thread name; after awaitTermination the order must be 0
        // to 4 and only one thread name may appear.
        for (int i = 0; i < 5; i++) {
            final int n = i;
            pool.execute(() -> {
                order.add(n);
                names.add(Thread.currentThread().getName());
            });
        }
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, SECONDS));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        assertEquals(1, names.size());
        assertNamedAfter("single", names);
    }

    @Test
    public void singleThreadSchedulerRunsDelayedTask() throws Exception {
        assertRunsDelayedTaskOnNamedThread(ThreadPool.newSingleThreadScheduledExecutor("scheduler"), "scheduler");
    }

    @Test
    public void scheduledPoolRunsDelayedTask() throws Exception {
        assertRunsDelayedTaskOnNamedThread(ThreadPool.newScheduledExecutor(2, "scheduled"), "scheduled");
    }
}
