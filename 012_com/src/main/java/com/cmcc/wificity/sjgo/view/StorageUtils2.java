/*
 * Resolves the external storage directory and state. Whenever the standard state is "removed", it
 * falls back to the phone-storage methods of android.os.Environment, found by reflection in the
 * static initializer. If either method is missing, methodsAvailable stays false and both public
 * methods return the standard Environment results.
 */
package com.cmcc.wificity.sjgo.view;

import java.io.File;
import java.lang.reflect.Method;

public final class StorageUtils2 {
    private static final boolean methodsAvailable;
    private static Method phoneStorageDirectoryMethod;
    private static Method phoneStorageStateMethod;

    static {
        boolean available = true;

        // The directory method is looked up first; if it is absent, the state lookup is skipped,
        // and any failure here disables both methods.
        try {
            phoneStorageDirectoryMethod = android.os.Environment.class
                    .getDeclaredMethod("getPhoneStorageDirectory");
            phoneStorageDirectoryMethod.setAccessible(true);
            phoneStorageStateMethod = android.os.Environment.class
                    .getDeclaredMethod("getPhoneStorageState");
            phoneStorageStateMethod.setAccessible(true);
        } catch (Exception e) {
            available = false;
        }

        methodsAvailable = available;
    }

    public static File getExternalStorageDir() {
        if (methodsAvailable) {
            if ("removed".equals(android.os.Environment.getExternalStorageState())) {
                return readPhoneStorageDirectory();
            } else {
                return android.os.Environment.getExternalStorageDirectory();
            }
        } else {
            return android.os.Environment.getExternalStorageDirectory();
        }
    }

    public static String getExternalStorageState() {
        if (methodsAvailable) {
            if ("removed".equals(android.os.Environment.getExternalStorageState())) {
                return readPhoneStorageState();
            } else {
                return android.os.Environment.getExternalStorageState();
            }
        } else {
            return android.os.Environment.getExternalStorageState();
        }
    }

    /**
     * If the reflective call throws, "removed" is returned, the same as the standard state that
     * triggered the fallback.
     */
    private static String readPhoneStorageState() {
        try {
            if (methodsAvailable) {
                return (String) phoneStorageStateMethod.invoke(null);
            }
        } catch (Exception e) {

        }
        return "removed";
    }

    /**
     * A failed reflective call yields null, so callers of getExternalStorageDir must handle a null
     * directory.
     */
    private static File readPhoneStorageDirectory() {

        try {
            if (methodsAvailable) {
                return (File) phoneStorageDirectoryMethod.invoke(null);
            }
        } catch (Exception e) {

        }

        return null;
    }
}
