/*
 * Keeps a named SharedPreferences file and a PrefStore copy in a directory on external storage in
 * step. The constructor checks the storage state, opens both stores, compares their "t2" values
 * and copies one whole store over the other, stamping both with the current time on first use.
 * Puts are staged in both editors and reach disk only through commit(), which stamps "t", commits
 * both and may open the external store late. Reads prefer the app prefs and fall back to the
 * external copy. Before each read or write, flushExternal runs commit() when the external store
 * reports uncommitted data.
 */
package com.lib.core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.lib.core.util.text.StringUtils;

import java.io.File;
import java.util.Map;

public final class DualPrefs {
    private SharedPreferences appPrefs = null;
    private SharedPreferences.Editor appEditor = null;
    private Context context = null;
    private boolean dirty = false;
    /**
     * Set from the storage state in the constructor only; externalWritable also decides whether
     * prepareEditors creates an external editor.
     */
    private boolean externalReadable = false;
    private boolean externalWritable = false;
    private String prefsName = "";
    private PrefStore externalStore = null;
    private PrefStore.Editor externalEditor = null;
    private ExternalStorage externalFactory = null;
    private boolean initializing = false;
    /**
     * Relative path under the external storage root, reused by commit() when the external store
     * was not opened in the constructor.
     */
    private String storageDir = "";

    public DualPrefs(Context context, String storagePath, String name, boolean cleanup, boolean internalSdCardOk) {
        this.dirty = false;
        // initializing is set back to false at the end of the constructor, so commit() stamps
        // "t", and a late-opened external store receives the app prefs.
        this.initializing = true;
        this.prefsName = name;
        this.storageDir = storagePath;
        this.context = context;
        long myTimestamp = 0;
        long externalTimestamp = 0;
        if (context != null) {
            this.appPrefs = context.getSharedPreferences(name, 0);
            // If the external store opens below, this value is replaced by "t2" before any
            // comparison; if it does not, this "t" value is what the final stamping check sees.
            myTimestamp = this.appPrefs.getLong("t", 0);
        }
        String state = Environment.getExternalStorageState();
        if (!StringUtils.isEmpty(state)) {
            // "mounted" and "mounted_ro" are the values of Environment.MEDIA_MOUNTED and
            // MEDIA_MOUNTED_READ_ONLY; any other state, or an empty one, turns both flags off.
            if (state.equals("mounted")) {
                this.externalReadable = true;
                this.externalWritable = true;
            } else if (state.equals("mounted_ro")) {
                this.externalReadable = true;
                this.externalWritable = false;
            } else {
                this.externalWritable = false;
                this.externalReadable = false;
            }
        } else {
            this.externalWritable = false;
            this.externalReadable = false;
        }
        // A read-only mount still opens the external store here, but prepareEditors later makes no
        // external editor for it.
        if ((this.externalReadable || this.externalWritable) && context != null && !StringUtils.isEmpty(storagePath)) {
            this.externalFactory = openExternalStorage(storagePath);
            if (this.externalFactory != null) {
                // compare the "t2" timestamps of both stores and copy one into the other
                try {
                    this.externalStore = this.externalFactory.openStore(name, 0);
                    // This "t" read is overwritten two lines down, so only the "t2" values decide
                    // the copy direction.
                    externalTimestamp = this.externalStore.getLong("t", 0);
                    myTimestamp = this.appPrefs.getLong("t2", 0);
                    externalTimestamp = this.externalStore.getLong("t2", 0);
                    // Cases are given as app t2 / external t2. 100/200 copies the app prefs over
                    // the external store. 200/100 and 0/200 copy the external store over the app
                    // prefs. 100/0 and equal values, 0/0 included, copy the app prefs out. Each
                    // copy clears the target and carries "t2" along, and the target is reopened
                    // afterwards.
                    if (myTimestamp < externalTimestamp && myTimestamp > 0) {
                        copyPrefsToStore(this.appPrefs, this.externalStore);
                        this.externalStore = this.externalFactory.openStore(name, 0);
                    } else if (myTimestamp > externalTimestamp && externalTimestamp > 0) {
                        copyStoreToPrefs(this.externalStore, this.appPrefs);
                        this.appPrefs = context.getSharedPreferences(name, 0);
                    } else if (myTimestamp == 0 && externalTimestamp > 0) {
                        copyStoreToPrefs(this.externalStore, this.appPrefs);
                        this.appPrefs = context.getSharedPreferences(name, 0);
                    } else if (externalTimestamp == 0 && myTimestamp > 0) {
                        copyPrefsToStore(this.appPrefs, this.externalStore);
                        this.externalStore = this.externalFactory.openStore(name, 0);
                    } else if (myTimestamp == externalTimestamp) {
                        copyPrefsToStore(this.appPrefs, this.externalStore);
                        this.externalStore = this.externalFactory.openStore(name, 0);
                    }
                } catch (Exception e) {
                }
            } else {
                externalTimestamp = 0;
            }
        } else {
            externalTimestamp = 0;
        }
        // Uses the values read before copying. Because initializing is still true, the inner test
        // passes only when both were 0, as on a first run with empty stores, and then both get
        // "t2" = now. When they differ nothing is stamped, and the copy has already given both
        // stores the same "t2".
        if (myTimestamp != externalTimestamp || (myTimestamp == 0 && externalTimestamp == 0)) {
            long now = System.currentTimeMillis();
            if (!this.initializing || (this.initializing && myTimestamp == 0 && externalTimestamp == 0)) {
                if (this.appPrefs != null) {
                    SharedPreferences.Editor ed = this.appPrefs.edit();
                    ed.putLong("t2", now);
                    ed.commit();
                }
                try {
                    if (this.externalStore != null) {
                        PrefStore.Editor ed2 = this.externalStore.edit();
                        ed2.putLong("t2", now);
                        ed2.commit();
                    }
                } catch (Exception e2) {
                }
            }
        }
        this.initializing = false;
    }

    private static void copyPrefsToStore(SharedPreferences srcStore, PrefStore destStore) {
        if (srcStore != null && destStore != null) {
            PrefStore.Editor destEditor = destStore.edit();
            if (destEditor != null) {
                // The target is cleared first, so it becomes a copy limited to the five handled
                // types; a value of any other type, such as a string set, is skipped and that key
                // is absent afterwards.
                destEditor.clear();
                for (Map.Entry<String, ?> qq : srcStore.getAll().entrySet()) {
                    String k = (String) qq.getKey();
                    Object val = qq.getValue();
                    if (val instanceof String) {
                        destEditor.putString(k, (String) val);
                    } else if (val instanceof Integer) {
                        destEditor.putInt(k, ((Integer) val).intValue());
                    } else if (val instanceof Long) {
                        destEditor.putLong(k, ((Long) val).longValue());
                    } else if (val instanceof Float) {
                        destEditor.putFloat(k, ((Float) val).floatValue());
                    } else if (val instanceof Boolean) {
                        destEditor.putBoolean(k, ((Boolean) val).booleanValue());
                    }
                }
                destEditor.commit();
            }
        }
    }

    /**
     * Works like copyPrefsToStore in the other direction: it clears the target and copies the same
     * five value types.
     */
    private static void copyStoreToPrefs(PrefStore srcStore, SharedPreferences destStore) {
        if (srcStore != null && destStore != null) {
            SharedPreferences.Editor destEditor = destStore.edit();
            if (destEditor != null) {
                destEditor.clear();
                for (Map.Entry<String, ?> qq : srcStore.getAll().entrySet()) {
                    String k = (String) qq.getKey();
                    Object val = qq.getValue();
                    if (val instanceof String) {
                        destEditor.putString(k, (String) val);
                    } else if (val instanceof Integer) {
                        destEditor.putInt(k, ((Integer) val).intValue());
                    } else if (val instanceof Long) {
                        destEditor.putLong(k, ((Long) val).longValue());
                    } else if (val instanceof Float) {
                        destEditor.putFloat(k, ((Float) val).floatValue());
                    } else if (val instanceof Boolean) {
                        destEditor.putBoolean(k, ((Boolean) val).booleanValue());
                    }
                }
                destEditor.commit();
            }
        }
    }

    /**
     * Returns the external store's isCommitted() value as read before any flush, and false when
     * there is no external store. When that value is false it runs a full commit(), which also
     * commits any staged app prefs changes.
     */
    private boolean flushExternal() {
        boolean dataExists = false;
        if (this.externalStore != null) {
            dataExists = this.externalStore.isCommitted();
            if (!dataExists) {
                commit();
            }
        }
        return dataExists;
    }

    /**
     * Joins the external storage root with path and creates missing directories; for example
     * /sdcard and cfg/data give /sdcard/cfg/data. It also stores the new factory in
     * externalFactory, and returns null only when the root is null.
     */
    private ExternalStorage openExternalStorage(String path) {
        ExternalStorage result = null;
        File extdir = null;
        File file = Environment.getExternalStorageDirectory();
        if (file != null) {
            extdir = new File(String.format("%s%s%s", new Object[]{file.getAbsolutePath(), File.separator, path}));
            if (!extdir.exists()) {
                extdir.mkdirs();
            }
        }
        if (extdir != null) {
            this.externalFactory = new ExternalStorage(extdir.getAbsolutePath());
            result = this.externalFactory;
        }
        return result;
    }

    /**
     * Editors are created once and kept across commits, so later puts keep staging into the same
     * editors; the external editor is created only when the store was writable at construction.
     */
    private void prepareEditors() {
        if (this.appEditor == null && this.appPrefs != null) {
            this.appEditor = this.appPrefs.edit();
        }
        if (this.externalWritable && this.externalEditor == null && this.externalStore != null) {
            this.externalEditor = this.externalStore.edit();
        }
        flushExternal();
    }

    /**
     * An empty app value counts as missing: if the app prefs hold "" and the external store holds
     * "abc", "abc" is returned. A key missing from both gives "".
     */
    public final String getString(String key) {
        String res = "";
        flushExternal();
        if (this.appPrefs != null) {
            res = this.appPrefs.getString(key, "");
            if (!StringUtils.isEmpty(res)) {
                return res;
            }
        }
        if (this.externalStore != null) {
            res = this.externalStore.getString(key, "");
        } else {
            res = "";
        }
        return res;
    }

    public final void putLong(String key, long value) {
        // Empty keys and the key "t" are ignored, since commit() writes "t" itself; nothing
        // reaches disk until commit().
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (this.appEditor != null) {
                this.appEditor.putLong(key, value);
            }
            if (this.externalEditor != null) {
                this.externalEditor.putLong(key, value);
            }
        }
    }

    public final void putString(String key, String value) {
        // Same rules as putLong; the value is staged in both editors.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            prepareEditors();
            if (this.appEditor != null) {
                this.appEditor.putString(key, value);
            }
            if (this.externalEditor != null) {
                this.externalEditor.putString(key, value);
            }
        }
    }

    /**
     * Returns false if either editor's commit fails; the "t" stamp is added to the app editor only
     * after construction has finished.
     */
    public final boolean commit() {
        boolean res = true;
        long now = System.currentTimeMillis();
        if (this.appEditor != null) {
            if (!this.initializing && this.appPrefs != null) {
                this.appEditor.putLong("t", now);
            }
            if (!this.appEditor.commit()) {
                res = false;
            }
        }
        if (!(this.appPrefs == null || this.context == null)) {
            this.appPrefs = this.context.getSharedPreferences(this.prefsName, 0);
        }
        String state = Environment.getExternalStorageState();
        if (!StringUtils.isEmpty(state)) {
            if (state.equals("mounted")) {
                // When no store was opened at construction, it is opened now and the app prefs are
                // copied into it, because initializing is false by then. Puts made before this
                // point had no external editor and exist only in the app prefs, which the copy
                // carries over.
                if (this.externalStore == null) {
                    ExternalStorage factory = openExternalStorage(this.storageDir);
                    if (factory != null) {
                        this.externalStore = factory.openStore(this.prefsName, 0);
                        if (!this.initializing) {
                            copyPrefsToStore(this.appPrefs, this.externalStore);
                        } else {
                            copyStoreToPrefs(this.externalStore, this.appPrefs);
                        }
                        this.externalEditor = this.externalStore.edit();
                    }
                } else if (this.externalEditor != null) {
                    if (!this.externalEditor.commit()) {
                        res = false;
                    }
                }
            }
            // Reopened from the factory after committing, as the constructor does after a copy; on
            // a read-only mount this happens only when a store is already open.
            if (state.equals("mounted") || (state.equals("mounted_ro") && this.externalStore != null)) {
                try {
                    if (this.externalFactory != null) {
                        this.externalStore = this.externalFactory.openStore(this.prefsName, 0);
                    }
                } catch (Exception e) {
                }
            }
        }
        return res;
    }
}
