/*
 * Holds a referent weakly so it does not keep the object alive; either constructor sets
 * weakReference once for subclasses.
 */
package com.allezo.component_utils;

import java.lang.ref.WeakReference;

public class WeakCls<T> {

    protected final WeakReference<T> weakReference;

    public WeakCls(final WeakReference<T> reference) {
        weakReference = reference;
    }

    public WeakCls(final T referent) {
        weakReference = new WeakReference<>(referent);
    }
}
