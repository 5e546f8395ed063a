package com.allezo.component_utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes after the pool's name, numbered so a pool's threads are told apart.
 */
public class ThreadFactory implements java.util.concurrent.ThreadFactory {

    private final String name;
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public ThreadFactory(final String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(r, name + "-" + threadNumber.getAndIncrement());
    }
}
