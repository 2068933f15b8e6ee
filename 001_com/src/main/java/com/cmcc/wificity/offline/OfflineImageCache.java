/*
 * Keeps bitmaps as PNG files on external storage, each file named by a 16-character slice of the
 * MD5 hex of its URL. The static loadBitmap and saveBitmap both find the folder through
 * currentImageDir, which re-resolves imageDir whenever storage is mounted. Saving goes ahead only
 * when storage is mounted and more than 10 whole megabytes are free. A single instance, created by
 * init and required before getInstance, makes the wicity working folders when it is built, and
 * clearWgtFiles uses one of them.
 */
package com.cmcc.wificity.offline;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;

import com.cylalix.wicity.core.StorageUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OfflineImageCache extends ContextWrapper {
    private static OfflineImageCache instance;
    /**
     * Resolved when the class loads, and again on each load or save while external storage is
     * mounted.
     */
    public static String imageDir = getExternalCachePath() + "//wicity/images";
    long maxCacheSize = 10 * 1024 * 1024L;

    private File rootDir;
    private File tempDir;
    private File offlineDir;
    /**
     * Folder scanned by clearWgtFiles; like the other three, it stays null when StorageUtil
     * reports no storage root.
     */
    private File wgtDir;

    private OfflineImageCache(Context base) {
        super(base);
        File root = StorageUtil.getExternalStorageDirectory();
        if (root != null) {
            File dir = new File(root, "wicity/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            rootDir = dir;

            dir = new File(root, "wicity/offlinetemp");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            tempDir = dir;

            dir = new File(root, "wicity/offline");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            offlineDir = dir;

            dir = new File(root, "wicity/wgt");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            wgtDir =dir;
        }
    }

    /**
     * Returns null for a null URL, for a missing cache file, or when decoding fails; otherwise it
     * decodes the file at currentImageDir + "//" + md5Key(url).
     */
    public static Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        if (url == null)
            return bm;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream in = null;

        String key = md5Key(url);
        String cacheFile = currentImageDir() + "//" + key;
        if (cacheFile == null || cacheFile.trim().length() <= 0)
            return bm;

        File f = new File(cacheFile);
        if (!f.exists())
            return bm;

        try {
            in = new BufferedInputStream(new FileInputStream(f));
            // Wrapping the stream means any skip the decoder requests advances the full count
            // unless the file ends first.
            bm = BitmapFactory.decodeStream(new ForceSkipInputStream(in), null, opt);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return bm;
    }

    // Skips fully: when the wrapped stream skips nothing, one byte is read to make progress or detect EOF.
    static final class ForceSkipInputStream extends FilterInputStream {
        public ForceSkipInputStream(InputStream in) {
            super(in);
        }

        /**
         * Example: with n = 10, if the inner skip returns 4 and then 0, one byte is read (m = 5)
         * and skipping resumes; a shorter total is returned only at end of stream.
         */
        @Override
        public long skip(long n) throws IOException {
            long m = 0L;
            while (m < n) {
                long _m = in.skip(n - m);
                if (_m == 0L) {
                    if (read() < 0) {
                        break;
                    }
                    _m = 1L;
                }
                m += _m;
            }
            return m;
        }
    }

    public static OfflineImageCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must init first");
        }
        return instance;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance.
     */
    public static OfflineImageCache init(Context context) {
        if (instance == null) {
            instance = new OfflineImageCache(context);
        }
        return instance;
    }

    public static void saveBitmap(String url, Bitmap bitmap) {
        if (bitmap == null || url == null)
            return;
        boolean enabled = false;
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File pathFile = Environment.getExternalStorageDirectory();
            final StatFs statFs = new StatFs(pathFile.getPath());
            long blocSize = statFs.getBlockSize();
            long availaBlock = statFs.getAvailableBlocks();
            // Converts free space to whole megabytes by integer division, e.g. 5000 blocks × 4096
            // bytes = 20,480,000 bytes, then /1024 = 20000, then /1024 = 19.
            availaBlock = availaBlock * blocSize / 1024 / 1024;
            if (availaBlock > 10L) {
                enabled = true;
            }
        }

        if (!enabled) {
            return;
        }

        // currentImageDir refreshes the static imageDir here, so the path built two lines later
        // uses the value it has just resolved.
        makeDirs(currentImageDir());
        String key = md5Key(url);
        String cacheFile = imageDir + "//" + key;

        if (cacheFile == null || cacheFile.trim().length() <= 0)
            return;

        File f = new File(cacheFile);
        // An existing file is simply overwritten by the stream below; if createNewFile reports
        // false the save is abandoned.
        if (!f.exists()) {
            try {
                boolean success = f.createNewFile();
                if (!success) {
                    return;
                }
            } catch (IOException e) {

            }
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(f);
            // Quality 100 has no effect on PNG, which is lossless; any exception during writing is
            // swallowed and the stream is still closed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (Exception e) {

        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();

                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * When storage is not mounted the previous imageDir value is returned unchanged.
     */
    private static String currentImageDir() {
        String path = getExternalCachePath();
        if (path != null) {
            imageDir = path + "//wicity/images";
        }
        return imageDir;
    }

    /**
     * Returns true only when this call created the folder; it returns false for an empty path and
     * also when the folder already exists.
     */
    private static boolean makeDirs(String filePath) {
        if (filePath == null || filePath.trim().length() <= 0)
            return false;

        File folder = new File(filePath);

        if (!folder.exists()) {
            try {
                return folder.mkdirs();
            } catch (Exception e) {
            }
        }

        return false;

    }

    /**
     * Null whenever external storage is not in the mounted state.
     */
    public static String getExternalCachePath() {
        String status = Environment.getExternalStorageState();
        File dir = null;
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory();
        }

        return dir != null ? dir.toString() : null;
    }

    /**
     * Hashes the string's bytes in the platform default charset; the result is "" if MD5 is
     * unavailable.
     */
    private static String md5Key(String str) {
        String key = "";
        MessageDigest digest = null;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());

            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < messageDigest.length; i++) {
                // Maps the signed byte to 0..255 and pads to two digits, e.g. -1 becomes 255 →
                // "ff" and 10 becomes "0a".
                int v = (int) messageDigest[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(v));
            }

            hexString.toString();

            // The 32-character hex digest is cut to characters 8 through 23, giving a 16-character
            // file name.
            key = hexString.toString().substring(8, 24);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return key;

    }
    
    /**
     * Deletes only entries whose path ends in ".wgt"; any exception, including one from a null
     * folder or listing, is swallowed.
     */
    public void clearWgtFiles() {
        try {
            File[] files = wgtDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String fname = files[i].toString();
                if (fname.endsWith(".wgt")) {
                    files[i].delete();
                }
            }
        } catch (Exception e) {

        }
    }
}
