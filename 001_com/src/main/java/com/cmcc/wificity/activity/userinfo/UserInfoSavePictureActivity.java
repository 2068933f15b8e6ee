/*
 * Shows a picture passed in by the previous screen, writes a bitmap into a timestamped JPEG on
 * external storage, and uploads that file as the user's avatar. onCreate reads the picture, its
 * source Uri and the stored credentials. saveAndUploadAvatar reads userId, tokenId and imageUri,
 * so it relies on onCreate having run first. The static helpers take the activity as a parameter
 * so other objects holding it can show toasts and the progress dialog, and onDestroy closes any
 * dialog still open.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.award.AvatarUploadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.ImageUtil;
import com.cylalix.wicity.core.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.FileEntity;

public class UserInfoSavePictureActivity extends Activity {
    
    /**
     * Picture shown in the crop view; never null after onCreate, because a missing extra is
     * replaced by the default icon.
     */
    Bitmap bitmap;
    /**
     * Uri of the source image; only its path is used later, to read the image header and pick the
     * upload MIME type.
     */
    Uri imageUri;
    
    private ImageView cropView;
    private Button cropButton;
    
    /**
     * Read from preferences with an empty-string default, so with no stored value the upload URL
     * carries empty query values.
     */
    String userId;
    String tokenId;
    
    ProgressDialog progressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_save_picture);
        
        Intent intent = getIntent();
        bitmap = intent.getParcelableExtra("mBitmap");
        imageUri = intent.getParcelableExtra("mImageCaptureUri");
        
        cropView = (ImageView)findViewById(R.id.iv_corp);
        
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_default);
        }
        cropView.setImageBitmap(bitmap);
        cropButton = (Button)findViewById(R.id.btn_crop);
        // The listener receives this activity, so it can reach the package-private fields and the
        // static helpers below.
        cropButton.setOnClickListener(new SavePictureRetryListener(this));
        
        // Credentials are read once here, so a later preference change is not seen until the
        // activity is created again.
        userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");

        AppUtils.activityList.add(this);
    }
    
    
    /**
     * Returns null when there is no external storage directory. Otherwise it returns a file in
     * wicity/images whose name is the literal AVATAR, an underscore, eight date digits, an
     * underscore, six time digits and .jpg.
     */
    final File createAvatarFile() {
        File mediaStorageDir = StorageUtil.getExternalStorageDirectory();
        File mediaNomedia = null;
        File mediaFile = null;
        if (null != mediaStorageDir) {
            mediaStorageDir = new File(mediaStorageDir, "wicity/images");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            // An empty .nomedia marker keeps the media scanner from indexing the images in this
            // folder.
            mediaNomedia = new File(mediaStorageDir, ".nomedia");

            long date = System.currentTimeMillis();
            Date myDate = new Date(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "'AVATAR'_yyyyMMdd_HHmmss");
            String timeStamp = String.valueOf(dateFormat.format(myDate));
            timeStamp = timeStamp + ".jpg";
            // Names only go down to the second, so two calls within the same second get the same
            // file; createNewFile then returns false without throwing, and the existing file is
            // reused and overwritten.
            mediaFile = new File(mediaStorageDir, timeStamp);// 照片命名

            try {
                mediaFile.createNewFile();
                mediaNomedia.createNewFile();
            } catch (IOException e) {
                NewToast.makeToast(getApplicationContext(), getResources().getString(R.string.maketext_update_pic), NewToast.SHOWTIME).show();
            }
        }
        
        return mediaFile;
    }

    /** 保存头像到本地文件并上传 */
    static void saveAndUploadAvatar(UserInfoSavePictureActivity activity, Bitmap bitmap) {
        // Any exception from creating the file, encoding, writing or starting the upload reaches
        // the outer catch, which shows a toast and finishes the activity.
        try {
            File file = activity.createAvatarFile();
            byte[] bytes = ImageUtil.bitmapToBytes(bitmap);
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
                stream.write(bytes);
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String url = "http://203.0.113.10:8080/flyCityClient/services/fileEntityUpload?userId=" + activity.userId
                    + "&tokenId=" + activity.tokenId;
            if (file != null) {
                // 只解码尺寸信息, 用于取得图片的 MIME 类型
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode allocates no pixels. The MIME type comes from the image at
                // imageUri, not from the JPEG written above, and it is null if that image cannot
                // be decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(activity.imageUri.getPath(), options);
                FileEntity entity = new FileEntity(file, options.outMimeType);
                AvatarUploadManager manager = new AvatarUploadManager(activity, url);
                manager.setManagerListener(new AvatarUploadListener(activity, file));
                manager.startManager(entity);
            }
        } catch (Exception e) {
            NewToast.makeToast(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.maketext_create_file), NewToast.SHOWTIME).show();
            activity.finish();
        }
    }

    static void showToast(UserInfoSavePictureActivity activity, String message) {
        NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
    }

    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    static void showProgressDialog(UserInfoSavePictureActivity activity) {
        // ProgressDialog.show already displays the dialog; setCancelable lets the back key close
        // it.
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
    }
    
    @Override
    protected void onDestroy() {    
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissProgressDialog();

        super.onDestroy();
    }
    
    
    
}
