/*
 * Lets the rest of the code read the current time through one switchable source, either the system
 * clock or an installed TimeIntercept.
 */
package com.allezo.component_utils;

public class CurrentTimeMillis {

    private static TimeIntercept timeIntercept = null;

    /**
     * Passing null restores the system clock.
     */
    public static void setTimeIntercept(final TimeIntercept timeIntercept) {
        CurrentTimeMillis.timeIntercept = timeIntercept;
    }

    public static long currentTimeMillis() {
        if (timeIntercept == null) {
            return System.currentTimeMillis();
        } else {
            return timeIntercept.currentTimeMillis();
        }
    }

    public interface TimeIntercept {

        long currentTimeMillis();
    }
}
