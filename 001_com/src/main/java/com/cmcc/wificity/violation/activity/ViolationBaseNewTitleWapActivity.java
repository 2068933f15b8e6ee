/*
 * Shows web pages in a WebView under a title bar that can carry two tabs, each tab with its own
 * start address. Page links are loaded in place, except one address that opens a separate browser
 * screen. File inputs on a page are served through a stored upload callback and a picker dialog.
 * The image-picking methods start activities with request codes 5432, 1, 2 or 3. Their results
 * come back through onActivityResult to handleImageResult, which gives the callback one Uri or
 * null and then clears it.
 */
package com.cmcc.wificity.violation.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.R;
import com.cmcc.wificity.utils.DialogUtils;
import com.cmcc.wificity.views.custom.DialogItem;
import com.cmcc.wificity.views.custom.Tools;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cylalix.wicity.core.StorageUtil;
import com.cylalix.wicity.core.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViolationBaseNewTitleWapActivity extends ViolationBaseActivity {

	// 标题组件
	private ViolationTitleNew titleView;
	/**
	 * Created in onCreate; it is destroyed in onDestroy and drives back-key history in onKeyDown.
	 */
	WebView webView;
	private String title;
	/**
	 * Set from the "isCanKeyBack" extra; while false, onKeyDown leaves the back key to the
	 * superclass.
	 */
	private boolean canKeyBack = false;
	String leftUrl;// 左侧按钮的跳转路径
	String rightUrl;// 右侧按钮的跳转路径
	private String leftTitle;// 左侧按钮的名称
	private String rightTitle;// 右侧按钮的名称
	/**
	 * When true, onCreate shows both tabs and loads leftUrl first; when false, it shows the title
	 * text and still loads leftUrl.
	 */
	private boolean hasTopButton = false;// 是否含有上部的按钮

	private static int paddingSmall = 8;
	private static int paddingMedium = 8;
	private static int paddingLarge = 16;
	private static int textSizeSmall = 13;
	/**
	 * Cached by enableBuiltInZoomControls after the first lookup by reflection succeeds; it stays
	 * null if the lookup fails, so the lookup is tried again on the next call.
	 */
	private Field builtInZoomControlsField;
	/**
	 * The pending upload from the page; while it is non-null, openFileChooser ignores new
	 * requests, so every result path must call onReceiveValue and set it back to null.
	 */
	ValueCallback<Uri> fileUploadCallback;
	public final static int FILECHOOSER_RESULTCODE = 5432;
	/**
	 * Written by takePhoto before the camera starts, and read back in onActivityResult for request
	 * code 2, because the camera saves to this Uri.
	 */
	private Uri cameraImageUri;
	private Uri cropImageUri;
	/**
	 * Built in onCreate in display order: title, album, take photo, cancel; openFileChooser passes
	 * the list to the picker dialog.
	 */
	private List<DialogItem> dialogItems = new ArrayList<DialogItem>();
	private Context context;

	final class WapChromeClient extends WebChromeClient {
		/** The screen this belongs to, as its listeners reach it. */
		final ViolationBaseNewTitleWapActivity activity = ViolationBaseNewTitleWapActivity.this;

		@Override
		public final void onReceivedTitle(WebView view, String s) {
			super.onReceivedTitle(view, s);
		}

		@Override
		public final void onProgressChanged(WebView view, int progress) {
			// Hides the loading dialog once the page reaches 100 and shows it for any lower value,
			// unless it is already showing.
			if (progress == 100) {
				if (DialogUtils.progressDialog.isShowing())
					DialogUtils.dismissProgress();
			} else {
				if (DialogUtils.progressDialog == null || !DialogUtils.progressDialog.isShowing())
					DialogUtils.showProgress(context, "数据加载中...");
			}
			super.onProgressChanged(view, progress);
		}

		@Override
		public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
			// Creates a fresh WebView for a page that opens a new window, gives it to the
			// transport carried by resultMsg, and sends the message so the caller gets it;
			// returning true reports that a window was supplied.
			WebView newWebView = new WebView(view.getContext());
			newWebView.setWebViewClient(new ViolationWapWebViewClient(this));
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(newWebView);
			resultMsg.sendToTarget();
			return true;
		}

		@Override
		public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
			return super.onJsBeforeUnload(view, url, message, result);
		}

		@Override
		public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
				JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Asks the user with a dialog that cannot be cancelled, so the origin only gets an
			// answer once a button is chosen.
			askLocation(context, origin, callback);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
			openFileChooser(uploadMsg, "");
		}

		/**
		 * The acceptType string is ignored; only the first request is kept until a result clears
		 * fileUploadCallback.
		 */
		public final void openFileChooser(ValueCallback<Uri> callback, String str) {
			if (fileUploadCallback == null) {
				fileUploadCallback = callback;
				Tools.createCustomDialog(context, dialogItems, R.style.CustomDialogNew);
			}
		}

		/**
		 * Routes the three-argument form into the two-argument one, so all three overloads share
		 * one path.
		 */
		public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			openFileChooser(uploadMsg, acceptType);
		}

	}

	final class WapViewClient extends WebViewClient {
		/**
		 * Returns true in every case, so this method alone decides how each link loads.
		 */
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 打开支付窗口
			if (url != null && url.contains("http://wap.citypay.example/city/X30e2988d215d405f537dd226ec7db61/0/0/2/500000/index.php")) {
				// 打开支付页面
				Intent intent = new Intent();
                // The URL goes to the browser screen under the "StartWidgetUUID" key with a fixed
                // title, and the current page stays where it is.
                intent = new Intent(ViolationBaseNewTitleWapActivity.this,ViolationBrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID",url);
                intent.putExtra("TITLE","订单支付");
                startActivity(intent);
			} else {
				// 保险列表页切换到右侧按钮
				if (url != null && url.contains("http://203.0.113.10:8899/cos/service/insurance/insuranceList?a=&userId=")) {
					// Moves the tab state to the right button before the page loads, so the title
					// bar matches the page being opened.
					titleView.getLeftButton().setChecked(false);
					titleView.getRightButton().setChecked(true);
				}
				view.loadUrl(url);
			}
			return true;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wap_violation_new_title);

		context = this;
		webView = (WebView) findViewById(R.id.app_new_title_wap);

		dialogItems.add(new DialogItem(R.string.choose_photo, R.layout.custom_dialog_title));
		dialogItems.add(new ViolationAlbumDialogItem(this, R.string.photo_album, R.layout.custom_dialog_normal));
		dialogItems.add(new ViolationTakePhotoDialogItem(this, R.string.photo_take, R.layout.custom_dialog_normal));
		dialogItems.add(new ViolationCancelDialogItem(this, R.string.share_cancel, R.layout.custom_dialog_cancel));

		WebSettings webSettings = webView.getSettings();
		// The later LOAD_DEFAULT call replaces this cache mode, so LOAD_DEFAULT is the mode in
		// effect.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 设置适应屏幕的大小
		webSettings.setLoadWithOverviewMode(true);

		enableBuiltInZoomControls(webSettings, true);
		// 设置缩放工具可见
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLightTouchEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setNeedInitialFocus(false);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);

		webView.setWebViewClient(new WapViewClient());
		webView.setWebChromeClient(new WapChromeClient());

		Bundle extras = getIntent().getExtras();
		// With no extras, every URL field stays null and the flags stay false, so the else branch
		// below loads a null leftUrl.
		if (extras != null) {
			title = extras.getString("title");
			canKeyBack = extras.getBoolean("isCanKeyBack", false);
			leftUrl = extras.getString("leftUrl");
			rightUrl = extras.getString("rightUrl");
			leftTitle = extras.getString("leftTitle");
			rightTitle = extras.getString("rightTitle");
			hasTopButton = extras.getBoolean("hasTopButton");

		}

		titleView = (ViolationTitleNew) findViewById(R.id.violation_title);
		titleView.setRefreshImageVisiable(View.INVISIBLE);
		if (hasTopButton) {
			titleView.setRefreshImageVisiable(View.VISIBLE);
			titleView.getRefreshImage().setBackgroundDrawable(getResources().getDrawable(R.drawable.violation_top_right_back));
			titleView.getRefreshImage().setOnClickListener(new ViolationTitleBackListener(this));
			titleView.setTopButtonVisable(View.VISIBLE);
			titleView.getLeftButton().setText(leftTitle);
			titleView.getRightButton().setText(rightTitle);
			titleView.getLeftButton().setChecked(true);
			titleView.getRightButton().setChecked(false);

			// The left button was just checked, so this branch loads leftUrl; the tab listener is
			// registered only after these setChecked calls.
			if (titleView.getLeftButton().isChecked() && !titleView.getRightButton().isChecked()) {
				webView.loadUrl(leftUrl);
			} else if (!titleView.getLeftButton().isChecked() && titleView.getRightButton().isChecked()) {
				webView.loadUrl(rightUrl);
			}
			titleView.setRadioGroupListener(new ViolationTabCheckedListener(this));
		} else {
			titleView.setTopButtonVisable(View.GONE);
			titleView.setTopText(title);
			webView.loadUrl(leftUrl);
		}
	}

	@Override
	protected void onDestroy() {
		// Destroys the WebView before the superclass finishes tearing down the activity.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Walks back through the page history first, and closes the screen only when there is no
		// history left; true consumes the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canKeyBack) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results that arrive with no pending upload are dropped.
		if (fileUploadCallback == null) {
			return;
		}
		// A cancelled or failed picker still answers the page with null, which frees
		// fileUploadCallback for the next request.
		if (resultCode != RESULT_OK) {
			fileUploadCallback.onReceiveValue(null);
			fileUploadCallback = null;
			return;
		}
		Uri result;
		switch (requestCode) {
		// Request code 5432 comes from selectImage, 1 from pickImageFromGallery, 2 from takePhoto
		// and 3 from startPhotoZoom; any other code leaves the callback pending.
		case 5432:
			result = data == null || resultCode != RESULT_OK ? null : data.getData();
			handleImageResult(result);
			break;
		case 1:
			// The gallery returns its choice in data, and the choice is stored in cameraImageUri.
			cameraImageUri = data.getData();
			handleImageResult(cameraImageUri);
			break;
		case 2:
			handleImageResult(cameraImageUri);
			break;
		case 3:
			handleImageResult(cropImageUri);
			break;
		default:
			break;
		}
	}

	private void handleImageResult(Uri resultUri) {

		if (fileUploadCallback == null) {
			return;
		}
		if (null != resultUri) {
			if (resultUri.toString().startsWith("file")) {
				fileUploadCallback.onReceiveValue(resultUri);
				fileUploadCallback = null;
			} else if (resultUri.toString().startsWith("content")) {
				try {
					// 先读取一次图片，读取失败时抛出异常
					MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
					// 如果是文件管理的话知道具体的地址
					String[] proj = { MediaStore.Images.Media.DATA };
					// 好像是android多媒体数据库的封装接口，具体的看Android文档
					@SuppressWarnings("deprecation")
					Cursor cursor = managedQuery(resultUri, proj, null, null, null);
					// // 按我个人理解 这个是获得用户选择的图片的索引值
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// // 将光标移至开头 ，这个很重要，不小心很容易引起越界
					cursor.moveToFirst();
					// // 最后根据索引值获取图片路径
					String path = cursor.getString(column_index);
					if (!StringUtil.isNullOrWhitespaces(path)) {
						// 直接上传原图片数据
						File file = new File(path);
						Uri uri = Uri.fromFile(file);
						fileUploadCallback.onReceiveValue(uri);
						fileUploadCallback = null;
					} else {
						// Re-entering with null delivers null to the page and clears the callback.
						handleImageResult(null);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					handleImageResult(null);
				} catch (IOException e) {
					e.printStackTrace();
					handleImageResult(null);
				}
			}
		} else {
			fileUploadCallback.onReceiveValue(null);
			fileUploadCallback = null;
		}
	}

	public void selectImage() {
		// Opens a system chooser for any openable image; the result returns under
		// FILECHOOSER_RESULTCODE.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		intent.putExtra("return-data", true);
		startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
	}

	protected final void pickImageFromGallery() {
		// Picks from external image media; the result returns under request code 1.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 1);
	}

	protected final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name carries the current time in milliseconds, so each capture gets a new file
		// in getTempFireDir.
		cameraImageUri = Uri.fromFile(new File(getTempFireDir(), "tmp_voteJoin_" + String.valueOf(System.currentTimeMillis()) + ".png"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 2);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			handleImageResult(null);
		}
	}

	public void startPhotoZoom(Uri uri) {
		// Asks for a square crop scaled to 150 by 150, written to cropImageUri and returned under
		// request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);

		cropImageUri = Uri.fromFile(new File(getTempFireDir(), "tmp_voteJoin_cap_" + String.valueOf(System.currentTimeMillis()) + ".png"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	public File getTempFireDir() {
		File sdDir = null;
		sdDir = StorageUtil.getExternalStorageDirectory();
		// Returns the wicity/images folder under external storage; the result of mkdirs is not
		// checked, so the folder may not exist.
		File file = new File(sdDir, "wicity/images");
		if (!file.exists())
			file.mkdirs();
		return file;
	}

	/**
	 * The enabled argument is not used; when the private field is found, both the public setter
	 * and the field are set to true.
	 */
	private void enableBuiltInZoomControls(final WebSettings webSettings, boolean enabled) {
		if (builtInZoomControlsField == null) {
			try {
				builtInZoomControlsField = WebSettings.class.getDeclaredField("mBuiltInZoomControls");
				builtInZoomControlsField.setAccessible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (builtInZoomControlsField != null) {
			try {
				webSettings.setBuiltInZoomControls(true);
				builtInZoomControlsField.set(webSettings, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Asks the user before a page gets the location (also for Html5Activity's web view). */
	static void askLocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
		new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The third argument, false, tells WebView not to keep this choice, so the
						// same origin is asked again on a later request.
						callback.invoke(origin, true, false);
					}
				}).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				}).setCancelable(false).show();
	}
}
