package com.allezo.component_utils;

import java.lang.ref.WeakReference;

public class WeakCls<T> {

    protected final WeakReference<T> weakReference;

    /**
     * Stores the given reference as is; a null one leaves weakReference null.
     */
    public WeakCls(final WeakReference<T> wc) {
        weakReference = wc;
    }

    public WeakCls(final T wc) {
        weakReference = new WeakReference<>(wc);
    }
}
