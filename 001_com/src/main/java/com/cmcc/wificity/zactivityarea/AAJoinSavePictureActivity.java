/*
 * Shows a picture handed in by the caller and uploads it to the server as a PNG. onCreate reads
 * the bitmap from the intent extras, falls back to a bundled default icon, and gives the upload
 * button a click listener that holds this activity. uploadPicture writes the bitmap to one fixed
 * file on external storage, then posts it as a multipart request, and a listener holding the
 * activity and the file handles the result. The progress dialog field is shared by showProgress,
 * dismissProgress and onDestroy.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.zactivityarea.parser.ActivityPicLoadManager;
import com.cylalix.wicity.core.ImageUtil;
import com.cylalix.wicity.core.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 提交照片 
 *
 */
public class AAJoinSavePictureActivity extends Activity {

	Context context;
	ProgressDialog progressDialog;
	private ImageView cropImageView;
	private Button cropButton;
	Bitmap bitmap;
	private Uri imageUri;

	/**
	 * Returns wicity/images/file.png under external storage, so each upload reuses and overwrites
	 * the same file. Returns null only when no external storage directory is available. If
	 * creating a file throws, a toast is shown but the path that was already built is still
	 * returned.
	 */
	final File getPictureFile() {

		File pictureFile = null;

		File externalFile = StorageUtil.getExternalStorageDirectory();
		if (externalFile != null) {
			File folder = new File(externalFile, "wicity/images");
			if (!folder.exists()) {
				folder.mkdirs();
			}

			try {
				File nomedia = new File(folder, ".nomedia");
				pictureFile = new File(folder, "file.png");
				// createNewFile returns false and changes nothing when the file already exists, so
				// the previous picture stays until the upload step overwrites it.
				pictureFile.createNewFile();

				// 避免图片被加入图库
				nomedia.createNewFile();

			} catch (IOException e) {
				NewToast.makeToast(getApplicationContext(), getString(R.string.maketext_update_pic), NewToast.SHOWTIME).show();
			}
		}
		return pictureFile;
	}

	/**
	 * 将图片保存到本地文件后上传
	 */
	static void uploadPicture(AAJoinSavePictureActivity activity, Bitmap bitmap) {
		try {
			File pictureFile = activity.getPictureFile();
			byte[] imageBytes = ImageUtil.bitmapToBytes(bitmap);
			FileOutputStream stream = null;
			try {
				stream = new FileOutputStream(pictureFile);
				stream.write(imageBytes);
			} catch (IOException e) {
				e.printStackTrace();
				// Write failures are rethrown so the outer catch shows the create-file toast and
				// finishes the activity instead of uploading a partly written file.
				throw e;
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The upload endpoint is the proxy URL with every occurrence of "proxy" replaced by
			// "fileUpload". The service request JSON travels URL-encoded in the jsonParam query
			// parameter, not in the body.
			String url = ProxyRequestHelper.proxyUrl.replace("proxy", "fileUpload") + "?jsonParam="
					+ URLEncoder.encode("{\"serviceName\": \"ams_file_upload_req\",\"callType\":\"001\",\"params\": {\"smallWidth\":\"124\",\"smallHeigth\":\"124\",\"fileType\":\"png\"}}", "utf-8");
			if (pictureFile != null) {
				MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
				FileBody fileBody = new FileBody(pictureFile);
				StringBody descBody = new StringBody("文件的描述");
				entity.addPart("file", fileBody);
				entity.addPart("desc", descBody);
				ActivityPicLoadManager manager = new ActivityPicLoadManager(activity, url);
				manager.setManagerListener(new JoinPictureUploadListener(activity, pictureFile));
				manager.startManager(entity);
			}
		} catch (Exception e) {
			// Any failure while saving, encoding or starting the request ends here: the user sees
			// a toast and the screen closes.
			NewToast.makeToast(activity.getApplicationContext(), activity.getString(R.string.maketext_create_file), NewToast.SHOWTIME).show();
			activity.finish();
		}
	}

	static void showToast(AAJoinSavePictureActivity activity, String message) {
		NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
	}

	final void dismissProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	static void showProgress(AAJoinSavePictureActivity activity) {
		// The dialog is stored on the activity so dismissProgress and onDestroy can close it
		// later. setCancelable(true) lets the back key cancel it.
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getAppInstance().addActivity(this);
		setContentView(R.layout.lostandfound_save_picture);
		context = this;

		Intent intent = getIntent();
		bitmap = (Bitmap) intent.getParcelableExtra("mBitmap");
		imageUri = (Uri) intent.getParcelableExtra("mImageCaptureUri");
		cropImageView = (ImageView) this.findViewById(R.id.iv_corp);
        // A missing mBitmap extra is replaced by the default icon, so the view and a later upload
        // have a bitmap to work with.
        if (bitmap == null){
            bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_default);
        }
		cropImageView.setImageBitmap(bitmap);
		cropButton = (Button) this.findViewById(R.id.btn_crop);
		cropButton.setOnClickListener(new JoinSavePictureClickListener(this));
		
		AppUtils.activityListG.add(this);
	}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Dismissing here keeps a dialog that is still showing from outliving its window when
			// the activity is destroyed during an upload.
			dismissProgress();
		}
}
