/*
 * Captures the screen into a Bitmap of the requested width and height. The public screenshot
 * method picks one of three reflective helpers by SDK level: 28 and up, 18 to 27, or below 18.
 * Each helper looks up a hidden static method, makes it accessible and invokes it. Any reflective
 * failure is printed and then rethrown unchanged to the caller.
 */
package com.allezo.component_utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用隐藏类（SurfaceControl / Surface）的 screenshot 方法截图拿到 Bitmap，按系统版本选择对应方法。
 */
@SuppressWarnings("JavadocReference")
public class ScreenShot {


    @SuppressWarnings({"JavadocReference", "unused"})
    private static Bitmap screenshot28(int width, int height)
            throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, ClassCastException {
        try {
            @SuppressLint("PrivateApi")
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            Method method = surfaceControlClass.getDeclaredMethod("screenshot", Rect.class, int.class, int.class, int.class);
            method.setAccessible(true);
            // Method.invoke ignores the receiver for a static method, so passing the Class object
            // works; a non-Bitmap result makes the cast throw ClassCastException.
            return (Bitmap) method.invoke(surfaceControlClass, new Rect(), width, height, 0);

        } catch (Exception e) {
            e.printStackTrace();
            // Because the try block only throws the declared checked types, Java's precise rethrow
            // lets this catch of Exception rethrow without widening the throws clause.
            throw e;
        }
    }

    @SuppressWarnings({"JavadocReference", "unused"})
    private static Bitmap screenshot18(int width, int height)
            throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, ClassCastException {
        try {
            @SuppressLint("PrivateApi")
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            // This uses the same class as screenshot28 but a two-int signature, so a device
            // without that overload fails with NoSuchMethodException.
            Method method = surfaceControlClass.getDeclaredMethod("screenshot", int.class, int.class);
            method.setAccessible(true);
            return (Bitmap) method.invoke(surfaceControlClass, width, height);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @SuppressWarnings({"JavadocReference", "unused"})
    private static Bitmap screenshot14(int width, int height)
            throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, ClassCastException {
        try {
            @SuppressLint("PrivateApi")
            Class<?> surfaceClass = Class.forName("android.view.Surface");
            // Below SDK 18 the method is looked up on Surface rather than SurfaceControl.
            Method method = surfaceClass.getDeclaredMethod("screenshot", int.class, int.class);
            method.setAccessible(true);
            return (Bitmap) method.invoke(surfaceClass, width, height);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static Bitmap screenshot(int width, int height) throws Exception {
        // For example, SDK 26 fails the first test and takes the SurfaceControl (int, int)
        // variant, while SDK 16 falls through to the Surface variant.
        if (Build.VERSION.SDK_INT >= 28) {
            return screenshot28(width, height);
        } else if (Build.VERSION.SDK_INT >= 18) {
            return screenshot18(width, height);
        } else {
            return screenshot14(width, height);
        }
    }
}
