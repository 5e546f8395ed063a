/*
 * Runs onRun with the weakly held target only while it is still reachable. If the reference passed
 * to the constructor was null, or the referent has been cleared, run returns without doing
 * anything.
 */
package com.allezo.component_utils;

import java.lang.ref.WeakReference;

public abstract class WeakRunnable<T> extends WeakCls<T> implements Runnable{
    public WeakRunnable(WeakReference<T> reference) {
        super(reference);
    }

    public WeakRunnable(T referent) {
        super(referent);
    }

    @Override
    public void run() {
        if (weakReference == null) {
            return;
        }

        T t = weakReference.get();
        if (t == null) {
            return;
        }
        onRun(t);
    }

    protected abstract void onRun(final T t);
}
