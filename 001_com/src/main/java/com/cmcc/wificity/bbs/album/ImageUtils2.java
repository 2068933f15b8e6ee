/*
 * Image helpers for capturing and uploading photos. newImageUri builds a timestamped JPEG file URI
 * under a fixed folder on external storage. compressImage downsamples a picture to roughly 800
 * pixels wide, rotates it upright using its EXIF orientation and writes it as a JPEG at quality 75
 * to a new path. readExifRotation is the private step that compressImage uses to turn the tag into
 * clockwise degrees.
 */
package com.cmcc.wificity.bbs.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Some methods for manipulating images.
 */
public final class ImageUtils2 {

    private static String photoDir = "wificity/images/cqbbs";

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 degrees. Any other tag value, a missing tag
     * or an IOException yields 0, which leaves the image unrotated.
     */
    private static int readExifRotation(String path) {

        int degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int value = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // 确定旋转角度,顺时针
            switch (value) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return degrees;
    }

    /**
     * 保存拍摄图片URI
     */
    public static Uri newImageUri() {
        Uri uri = null;
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), photoDir);
            // If the folder can't be created, dir is set to null and no file path is built. Any
            // exception in this block is ignored, and uri is returned as it stands.
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    dir = null;
                }
            }
            // The yyyyMMdd_HHmmss pattern gives names of the form IMG_<date>_<time>.jpg, so two
            // calls within the same second produce the same name.
            String newName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            File file = null;
            if (dir != null) {
                file = new File(dir.getPath() + File.separator + newName);
            }
            uri = Uri.fromFile(file);
        } catch (Exception e) {
        }

        return uri;
    }

    // 压缩图片
    public static File compressImage(String path, String newPath) {

        // 获取图片，进行压缩
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 不真正载入Bitmap,获取bitmap的边界信息
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight; no pixel memory is allocated.
        BitmapFactory.decodeFile(path, options);

        // 最大支持宽度
        float maxWidth = 800;

        // Integer division by 800: a photo 3264 pixels wide gives a sampleSize of 4 and decodes to
        // about 816 wide. Widths under 800 give 0, which is clamped to 1, meaning no downsampling.
        int sampleSize = (int) (options.outWidth / maxWidth);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        options.inJustDecodeBounds = false;
        Bitmap originalBitmap = BitmapFactory.decodeFile(path, options);

        // 读取图片中相机方向信息
        int angle = readExifRotation(path);

        File destFile = new File(newPath);
        try {
            // 如果文件存在，删除
            if (destFile.exists()) {
                destFile.delete();
            }

            FileOutputStream out = new FileOutputStream(destFile.getPath());

            // Rotating by the EXIF angle writes the orientation into the pixels themselves; the
            // filter flag smooths the rotated result.
            Matrix m = new Matrix();
            m.postRotate(angle);
            Bitmap rotatedBitmap = Bitmap
                    .createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), m, true);

            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // On any failure, including a failed decode that leaves originalBitmap null, the
            // method returns null instead of the file.
            destFile = null;
            e.printStackTrace();
        }

        return destFile;
    }
}
