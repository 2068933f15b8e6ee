/*
 * Converts gesture patterns to and from a digit string, and tracks whether the app's files
 * directory holds a non-empty gesture.key file. The first instance creates the file handle,
 * records whether the file has bytes, and starts a FileObserver on the directory. Later instances
 * reuse that static state. The observer refreshes the flag whenever an event names gesture.key.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GestureLockUtils {

    public GestureLockUtils(Context context) {
        // The fields are static and never reset here, so only the first construction in a process
        // sets them up. The context is used only for its files path.
        if (null == gestureKeyFile) {
            String absolutePath = context.getFilesDir().getAbsolutePath();
            gestureKeyFile = new File(absolutePath, "gesture.key");
            gestureKeyExists.set(gestureKeyFile.length() > 0L);
            gestureKeyObserver = new GestureKeyObserver(absolutePath, 904);
            gestureKeyObserver.startWatching();
        }
    }

    /**
     * 将手势脚本转化成字符串.
     * @param pattern the gesture pattern
     * @return the pattern in serialized form.
     */
    public static String patternToString(List<LockPatternView.PatternCell> pattern) {
        // Row then column are appended as decimal digits for each cell. For example, cells (0,0)
        // and (1,2) give "0012", and a null pattern gives "". stringToPattern relies on every row
        // and column being one digit.
        String result = "";
        if (null != pattern) {
            int patternSize = pattern.size();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < patternSize; i++) {
                LockPatternView.PatternCell Pattern = pattern.get(i);
                stringBuffer.append(Pattern.getRow() + "");
                stringBuffer.append(Pattern.getColumn() + "");
            }
            result = new String(stringBuffer.toString());
        }
        return result;
    }

    /**
     * 将手势脚本字符串转化成手势模型list
     * @param string a pattern serialized with {@link #patternToString}
     * @return the pattern.
     */
    public static List<LockPatternView.PatternCell> stringToPattern(String string) {
        List<LockPatternView.PatternCell> result = new ArrayList<>();
        // Reads two bytes per cell and subtracts '0', so "0012" gives (0,0) then (1,2). A trailing
        // odd byte is ignored, an empty string gives an empty list, and a null string throws
        // NullPointerException.
        byte[] bytes = string.getBytes();
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            byte b = bytes[i];
            result.add(LockPatternView.PatternCell.of(b - '0', bytes[i + 1] - '0'));
        }
        return result;
    }

    /**
     * This flag is written by the constructor and by the observer. FileObserver delivers events on
     * its own thread, hence the atomic.
     */
    private final static AtomicBoolean gestureKeyExists = new AtomicBoolean(false);
    private static FileObserver gestureKeyObserver = null;
    private static File gestureKeyFile = null;

    /* 手势密码存储文件变化监听器  */
    private static final class GestureKeyObserver extends FileObserver {

        public GestureKeyObserver(String dir, int mask) {
            super(dir, 904);
        }

        @Override
        public void onEvent(int event, String file) {
            Log.d("LockPatternUtils", "file path" + file);
            // The file argument is a name relative to the watched directory. Only events for
            // gesture.key refresh the flag, which is true while the file has bytes.
            if ("gesture.key".equals(file)) {
                Log.d("LockPatternUtils", "lock pattern file changed");
                gestureKeyExists.set(gestureKeyFile.length() > 0);
            }
        }
    }

}
