package com.obvalin.universitycommunity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image addresses of the campus server and saving/rotating pictures. A path the server gives
 * relative ("/upload/a.jpg") is put on the campus host; size 3 is the picture as stored, sizes 1, 2
 * and 4 ask the server for the small, middle and large copy.
 */
public final class ImageUrlUtil {

    static final String HOST = "http://203.0.113.10:8010";

    private ImageUrlUtil() {
    }

    public static String getImageUrl(String path, int size) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String url = path.startsWith("http") ? path : HOST + (path.startsWith("/") ? "" : "/") + path;
        if (size != 3) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + "size=" + size;
        }
        return IPUtils.local(url);
    }

    public static String buildUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String buildImageUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String getScaledImageUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String getSizedImageUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String getSizedUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String formatImageUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String getThumbnailUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    public static String resizeUrl(String path, int size) {
        return getImageUrl(path, size);
    }

    /** The first of the photo's five image paths that is set, or null. */
    public static String getFirstImageUrl(CampusStylePhotoObject photo) {
        String[] paths = {photo.image1Path, photo.image2Path, photo.image3Path, photo.image4Path, photo.image5Path};
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        return null;
    }

    /** The rotation in degrees that the picture's EXIF orientation asks for. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static int getImageRotation(String path) {
        return readPictureDegree(path);
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Saves the shown bitmap of url into AppConfig.imageDir on a worker, then toasts the outcome. */
    public static void saveImage(Context context, Bitmap bitmap, String url) {
        new DownloadImageTask(context, bitmap, url).execute();
    }

    /** Writes the bitmap (target) under the file name of url; answers the message to show. */
    static String downloadImage(Context context, Object target, String url) {
        if (!(target instanceof Bitmap) || TextUtils.isEmpty(url)) {
            return context.getString(R.string.uc_image_empty);
        }
        File dir = new File(AppConfig.imageDir);
        dir.mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.indexOf('?') >= 0) {
            name = name.substring(0, name.indexOf('?'));
        }
        if (!name.contains(".")) {
            name += ".jpg";
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            ((Bitmap) target).compress(Bitmap.CompressFormat.JPEG, 100, out);
            return context.getString(R.string.uc_image_download_success);
        } catch (IOException e) {
            return context.getString(R.string.uc_image_not_exist);
        }
    }
}
