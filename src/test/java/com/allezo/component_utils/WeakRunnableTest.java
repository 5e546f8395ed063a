/*
 * Checks that a WeakRunnable passes its target to onRun only while the weak reference still yields
 * it, and runs nothing for a cleared reference or a null reference.
 */
package com.allezo.component_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WeakRunnableTest {

    private static class Recorder extends WeakRunnable<String> {

        final List<String> ran = new ArrayList<>();

        Recorder(final WeakReference<String> reference) {
            super(reference);
        }

        @Override
        protected void onRun(final String s) {
            ran.add(s);
        }
    }

    @Test
    public void runsOnLiveTargetAndSkipsGoneTargetOrNullReference() {
        // A fresh String held by this local keeps the weakly referenced target reachable while run
        // executes.
        final String target = new String("target");
        final Recorder live = new Recorder(new WeakReference<>(target));
        live.run();
        assertEquals(1, live.ran.size());
        assertEquals(target, live.ran.get(0));

        // A WeakReference created empty acts like a collected target without waiting on the
        // garbage collector.
        final Recorder gone = new Recorder(new WeakReference<String>(null));
        gone.run();
        assertTrue(gone.ran.isEmpty());

        // Passing no reference at all must also be tolerated, with onRun never called.
        final Recorder nullReference = new Recorder(null);
        nullReference.run();
        assertTrue(nullReference.ran.isEmpty());
    }
}
