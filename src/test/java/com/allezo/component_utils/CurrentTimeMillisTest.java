/*
 * Checks that an installed time intercept replaces the clock, and that clearing it with null
 * brings back real wall-clock time.
 */
package com.allezo.component_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CurrentTimeMillisTest {

    @Test
    public void interceptReplacesClockAndNullRestoresIt() {
        CurrentTimeMillis.setTimeIntercept(() -> 42L);
        assertEquals(42L, CurrentTimeMillis.currentTimeMillis());

        CurrentTimeMillis.setTimeIntercept(null);
        // Bracketing the call between two System readings allows for the clock moving on while
        // still proving the real clock is in use again.
        final long before = System.currentTimeMillis();
        final long now = CurrentTimeMillis.currentTimeMillis();
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }
}
