/*
 * Sets Build.VERSION.SDK_INT to chosen API levels and checks which hidden screenshot method
 * ScreenShot looks up, using the message of the NoSuchMethodException that reaches the caller.
 */
package com.allezo.component_utils;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotTest {

    /**
     * Overwriting the static SDK_INT makes the version branch testable; the call is expected to
     * fail, and its message must name the signature that was looked up.
     */
    private static void assertPicks(final int sdk, final String call) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        final NoSuchMethodException e = assertThrows(NoSuchMethodException.class,
                () -> ScreenShot.screenshot(10, 10));
        assertTrue(e.getMessage(), e.getMessage().contains(call));
    }

    @Test
    public void picksHiddenCallByApiLevelAndRethrowsItsFailure() {
        // Levels 17, 27 and 35 each expect a different signature: Surface with two sizes,
        // SurfaceControl with two sizes, and SurfaceControl taking a Rect.
        assertPicks(17, "android.view.Surface.screenshot(int,int)");
        assertPicks(27, "android.view.SurfaceControl.screenshot(int,int)");
        assertPicks(35, "android.view.SurfaceControl.screenshot(android.graphics.Rect,int,int,int)");
    }
}
