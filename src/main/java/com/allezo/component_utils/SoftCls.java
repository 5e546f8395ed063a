/*
 * Holds a referent through a SoftReference, so memory pressure can reclaim it.
 */
package com.allezo.component_utils;

import java.lang.ref.SoftReference;

public class SoftCls<T> {

    public final SoftReference<T> softReference;

    public SoftCls(final T referent) {
        softReference = new SoftReference<>(referent);
    }
}
