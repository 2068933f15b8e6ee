/*
 * A key-value store contract shaped like SharedPreferences: reads with defaults, getAll for
 * whole-store copies, and an Editor with clear, typed puts and commit. DualPrefs uses it for its
 * external copy and checks isCommitted before reads and writes.
 */
package com.lib.core.storage.prefs;

import java.util.Map;

public interface PrefStore {

    public interface Editor {
        Editor clear();

        boolean commit();

        Editor putBoolean(String str, boolean z);

        Editor putFloat(String str, float f);

        Editor putInt(String str, int i);

        Editor putLong(String str, long j);

        Editor putString(String str, String str2);
    }

    public interface Marker {
    }

    Editor edit();

    Map<String, ?> getAll();

    long getLong(String str, long j);

    String getString(String str, String str2);

    boolean isCommitted();
}
