/*
 * Checks that a SoftRunnable hands its live referent to onRun, and that with a null referent it
 * skips onRun and logs an error, read back through Robolectric's ShadowLog.
 */
package com.allezo.component_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SoftRunnableTest {

    /**
     * Records each value onRun receives, so the test can tell whether the callback ran and with
     * what.
     */
    private static class Recorder extends SoftRunnable<String> {

        final List<String> ran = new ArrayList<>();

        Recorder(final String referent) {
            super(referent);
        }

        @Override
        protected void onRun(final String s) {
            ran.add(s);
        }
    }

    @Test
    public void runsOnLiveTargetAndLogsAnErrorWhenTargetIsGone() {
        final Recorder live = new Recorder("target");
        live.run();
        assertEquals(1, live.ran.size());
        assertEquals("target", live.ran.get(0));

        // A null referent gives the case of a target that is no longer there, without depending on
        // the garbage collector.
        final Recorder gone = new Recorder(null);
        gone.run();
        assertTrue(gone.ran.isEmpty());
        boolean logged = false;
        // Scans every captured log entry rather than only the last, since other lines may be
        // logged; a match needs both ERROR level and this exact message.
        for (final ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == android.util.Log.ERROR
                    && "SoftRunnable. softReference.get() == null".equals(item.msg);
        }
        assertTrue(logged);
    }
}
