/*
 * Lets the user attach one photo, from the camera or the gallery, with a title and upload it for
 * the activity whose id arrived in the intent. onActivityResult downscales the chosen image,
 * applies its stored rotation and re-encodes it as JPEG into the shared temp.jpg under
 * AppConfig.imageDir. It shows a smaller preview and keeps that file path in the picture view's
 * tag. The tag then serves both as the "picture chosen" flag and as the upload source for onClick.
 * The caller gets RESULT_OK through finish() only after the server answers "200"; onDestroy
 * deletes the temp file.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.request.SaveActivityPhotoRequest;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ActivityPicturePublishActivity extends UcActivity implements View.OnClickListener,
		ResponseListener {

	private EditText titleEdit;
	private ImageView pictureView;
	private String activityId;
	private String userName;
	private ProgressDialog progressDialog;
	/**
	 * Stays RESULT_CANCELED unless onResponseComplete sees a "200" reply, so leaving by the back
	 * button or the system back key reports cancel.
	 */
	private int resultCode = RESULT_CANCELED;

	/**
	 * 返回前设置给调用者的结果码
	 */
	public void finish() {
		setResult(resultCode);
		super.finish();
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			String path = "";
			// Request code 5377 reads the camera shot from temp.jpg and 5378 resolves a gallery
			// pick. Any other code leaves path as "", so the decode below returns null and the
			// preview is cleared.
			switch (requestCode) {
			case 5377:// 拍照
				path = AppConfig.imageDir + "temp.jpg";
				break;
			case 5378:// 从相册选取
				Uri uri = data.getData();
				ContentResolver cr = this.getContentResolver();
				String[] projection = { MediaStore.Images.Media.DATA };
				// Resolves the gallery content Uri to a file path through the MediaStore DATA
				// column. It returns without touching the preview when the cursor is null, the
				// column is absent, there is no row or the path is null.
				Cursor cursor = cr.query(uri, projection, null, null, null);
				if (cursor == null) {
					return;
				}
				try {
					int column = cursor.getColumnIndex(projection[0]);
					if (column < 0 || !cursor.moveToFirst()) {
						return;
					}
					// 最后根据索引值获取图片路径
					path = cursor.getString(column);
				} finally {
					cursor.close();
				}
				if (path == null) {
					return;
				}
				break;
			default:
				break;
			}

			Bitmap bm = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			// The sample size is the truncated ratio of width to 800, so 3000 px wide gives 3.75,
			// then 3. Anything narrower than 1600 px gives 0 or 1, and both decode at size 1.
			int scale = (int) (opts.outWidth / (float) 800);
			opts.inSampleSize = scale > 0 ? scale : 1;
			opts.inJustDecodeBounds = false;// 这里一定要将其设置回false，因为之前我们将其设置成了true
			bm = BitmapFactory.decodeFile(path, opts);
			if (bm == null) {
				pictureView.setImageBitmap(null);
				pictureView.setTag(null);
				return;
			}

			// The rotation is read from the source before the output file is deleted, because in
			// the camera case source and output are the same temp.jpg.
			int degree = ImageUrlUtil.getImageRotation(path);
			File file = new File(AppConfig.imageDir + "temp.jpg");
			FileOutputStream fos = null;
			try {
				// The bitmap is already decoded into memory, so deleting the camera source here
				// loses nothing.
				if (file.exists()) {
					file.delete();
				}
				fos = new FileOutputStream(file);
				bm = ImageUrlUtil.rotateBitmap(degree, bm);
				// A failed compress is turned into an exception so it takes the same path as an
				// I/O error: the preview and tag are cleared and the method returns.
				if (!bm.compress(Bitmap.CompressFormat.JPEG, 60, fos)) {
					throw new Exception("compress failed");
				}
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
				pictureView.setImageBitmap(null);
				pictureView.setTag(null);
				return;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The preview is decoded from the re-encoded file at one quarter size;
			// inJustDecodeBounds is already false. The upload itself uses the full file through
			// the tag.
			opts.inSampleSize = 4;
			bm = BitmapFactory.decodeFile(file.getPath(), opts);

			pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
			pictureView.setImageBitmap(bm);
			pictureView.setTag(file.getPath());

			// The superclass hook is reached only on RESULT_OK with a successful save; every early
			// return skips it.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack_uc_commontitle) {
			finish();
		} else if (v.getId() == R.id.tvOpt2_uc_commontitle) {
			// Submit needs a non-blank title and a non-null picture tag before the progress dialog
			// opens.
			String title = titleEdit.getText().toString().trim();
			if (TextUtils.isEmpty(title)) {
				Toast.makeText(this, R.string.uc_emptyTitle, Toast.LENGTH_SHORT).show();
				return;
			}
			if (pictureView.getTag() == null) {
				Toast.makeText(this, R.string.uc_image_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			progressDialog = ProgressDialog.show(this, null, "正在上传...");
			SaveActivityPhotoRequest request = new SaveActivityPhotoRequest(activityId, title,
					userName, pictureView.getTag().toString());
			request.listener = this;
			// The form params and files from SaveActivityPhotoRequest are posted asynchronously.
			// Because request.listener is this activity, the outcome arrives in
			// onResponseComplete.
			new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc",
					request.params.toRequestBody(), request.files, UcConnect.HttpMethod.POST,
					request);
		} else if (v.getId() == R.id.img1_activity_picture_publish) {
			// With no picture yet, tapping the image opens the source-choice dialog; once a
			// picture is set it opens a small popup menu instead.
			if (pictureView.getTag() == null) {
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setItems(R.array.uc_photo_dialog_item, new PhotoDialogListener(this));
				b.setNegativeButton(R.string.uc_btn_cancel, null);
				b.show();
			} else {
				final ImageView tv = pictureView;
				final PopupWindow popWin = new PopupWindow(this);
				View menuView = View.inflate(this, R.layout.uc_popupmenu, null);
				menuView.setOnClickListener(new PopupItemClickListener(this, popWin, pictureView));
				popWin.setBackgroundDrawable(new BitmapDrawable());
				popWin.setContentView(menuView);
				popWin.setAnimationStyle(R.style.uc_popupAnim);
				popWin.setFocusable(true);
				popWin.setOutsideTouchable(true);
				// 代码强行控制显示大小
				popWin.setWidth(60);
				popWin.setHeight(60);

				popWin.showAsDropDown(
						tv,
						(int) (tv.getHeight() * 0.8) + 0,
						0 - (int)(tv.getHeight() * 1.3));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_publish);
		Intent i = getIntent();
		activityId = i.getStringExtra("activityid");
		userName = i.getStringExtra("userName");
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle_uc_commontitle))
				.setText(R.string.uc_campusstyle_upload_title);
		findViewById(R.id.tvOpt2_uc_commontitle).setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.etTitle_activity_picture_publish);
		pictureView = (ImageView) findViewById(R.id.img1_activity_picture_publish);
		pictureView.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// 顺便把缓存删除
		File file = new File(AppConfig.imageDir + "temp.jpg");
		if (file.exists()) {
			file.delete();
		}
		super.onDestroy();
	}

	@Override
	public void onResponseComplete(ResultPage result) {
		// The dialog is dismissed first so it cannot outlive the activity when finish() follows.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (result == null) {
			CustomToast.createToast(this, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		} else {
			// Only the exact text "200" counts as success. Any other code shows secondText when
			// present and otherwise stays silent, leaving the form open for a retry.
			if ("200".equals(result.firstText)) {
				resultCode = RESULT_OK;
				finish();
				CustomToast.createToast(this, "上传成功").show();
			} else if (result.secondText != null) {
				CustomToast.createToast(this, result.secondText).show();
			}
		}
	}

}
