/*
 * Runs a task against a softly held target. onRun is called only while the referent is still
 * reachable; otherwise run logs an error and skips the task.
 */
package com.allezo.component_utils;

import com.allezo.component_log.Log;

public abstract class SoftRunnable<T> extends SoftCls<T> implements Runnable{
    public SoftRunnable(T referent) {
        super(referent);
    }

    @Override
    public void run() {
        if (softReference == null) {
            Log.e("SoftRunnable.softReference == null");
            return;
        }

        T t = softReference.get();
        if (t == null) {
            Log.e("SoftRunnable. softReference.get() == null");
            return;
        }
        onRun(t);
    }

    protected abstract void onRun(final T t);
}
