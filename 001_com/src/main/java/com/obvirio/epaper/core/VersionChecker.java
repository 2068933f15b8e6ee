/*
 * Checks a server for a newer app build and walks the user through upgrading. check() starts a
 * NetworkRequestAsyncTask that sends the current software version, and the task calls back
 * handleResult. On failure, handleResult may show a toast; on success it passes an XmlResponse to
 * renderView. renderView asks ConfigureManager whether the first item's title is newer and, if so,
 * shows a dialog whose OK button starts a DownLoadFileAsyncTask; when the download completes,
 * onDownloadFinished opens the file with the package installer. The three flags set at
 * construction decide whether loading UI, "no update" toasts and failure toasts appear.
 */
package com.obvirio.epaper.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obvirio.epaper.AppDataImpl;
import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.R;
import com.obvirio.epaper.file.LocalFileManager;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlResponse;
import com.obvirio.epaper.xmlparser.data.XmlResponseItem;

import java.io.File;
import java.util.List;

/**
 * 版本检测服务
 */
public class VersionChecker implements DownLoadFileAsyncTask.onDownloadFinishedListener,
		IAsyncTaskHandler {

	/**
	 * Passed to NetworkRequestAsyncTask as its loading flag in check().
	 */
	private boolean mShowLoading = false;

	/**
	 * When true, renderView shows a "no need to update" toast if the response has no items or the
	 * server version is not newer.
	 */
	private boolean mShowNoversion = false;

	/**
	 * When true, handleResult toasts on a null or failed result; when false, a failed result is
	 * dropped silently and a null one is only logged.
	 */
	private boolean mHandleResult = false;

	Context mContext;

	// 配置管理器
	private ConfigureManager mConfigureManager;


	/**
	 * Lets a quiet background check be built, e.g. (ctx, false, false, false) shows nothing except
	 * the update dialog itself.
	 */
	public VersionChecker(Context context,
			boolean showLoading, boolean showNoversion, boolean handleResult) {
		this.mContext = context;
		mConfigureManager = new ConfigureManager(this.mContext);
		mShowLoading = showLoading;
		mShowNoversion = showNoversion;
		mHandleResult = handleResult;
	}

	/**
	 * Turns all three feedback flags on, suited to a check the user starts by hand.
	 */
	public VersionChecker(Context context) {
		super();
		this.mContext = context;
		mConfigureManager = new ConfigureManager(this.mContext);
		mShowLoading = true;
		mShowNoversion = true;
		mHandleResult = true;
	}

	/**
	 * Only the first element is used: its title is the server version, update type 1 marks a
	 * forced upgrade, and "{$crlf$}" in the info text marks a line break, so "A{$crlf$}B" shows as
	 * two lines. A null response does nothing.
	 */
	private void renderView(XmlResponse xmlResponse) {
		if (xmlResponse != null) {
			List<XmlResponseItem> xmlItemList = xmlResponse.getElements();
			if (null != xmlItemList && xmlItemList.size() > 0) {

				XmlResponseItem itemObject = xmlItemList.get(0);
				String tmpServerVersion = itemObject.getTitle();
				final String downloadURL = itemObject.getDownloadUrl();
				boolean isForceToUpgrade = itemObject.getUpdateType() == 1;
				String updateContent = itemObject.getInfo().replace(
						"{$crlf$}", "\n");

				Log.e("----- upgrade force = " + isForceToUpgrade
						+ " info = " + updateContent);

				if (mConfigureManager == null) {
					mConfigureManager = new ConfigureManager(mContext);
				}

				// Whether to prompt at all rests on ConfigureManager's comparison of the server
				// title with the installed version.
				if (mConfigureManager.checkVersionUpdate(tmpServerVersion)) {

					final boolean forceUpgrade = isForceToUpgrade;
					String canceledString = mContext
							.getString(Util
									.getWrapperResId(
											mContext,
											"R.string.obvirio_paper_common_cancel",
											R.string.obvirio_paper_common_cancel));
					// For a forced upgrade the negative button reads Exit instead of Cancel, and
					// the message is prefixed with the forced-update tip.
					if (forceUpgrade) {						
						canceledString = mContext
								.getString(Util
										.getWrapperResId(
												mContext,
												"R.string.obvirio_paper_common_exit",
												R.string.obvirio_paper_common_exit));
						updateContent = mContext.getString(Util
								.getWrapperResId(
										mContext,
										"R.string.obvirio_paper_force_update_tip",
										R.string.obvirio_paper_force_update_tip))
								+ updateContent;
					}
											
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							mContext);
					dialog.setTitle(
							Util.getWrapperResId(mContext, "R.string.obvirio_paper_update_version", R.string.obvirio_paper_update_version))
							.setMessage(updateContent)
							.setPositiveButton(
									Util.getWrapperResId(mContext, 
											"R.string.obvirio_paper_common_ok", 
											R.string.obvirio_paper_common_ok),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											String message = mContext
													.getResources()
													.getString(
															Util.getWrapperResId(mContext, 
																	"R.string.obvirio_paper_updating",
																	R.string.obvirio_paper_updating));
			                                    // The APK is downloaded into LocalFileManager's
			                                    // "key_update" path for the URL captured from the
			                                    // first item.
			                                    DownLoadFileAsyncTask downLoadFileAsyncTask = new DownLoadFileAsyncTask(
																mContext);
			                                    downLoadFileAsyncTask.setTitle(mContext
			                                                    .getResources().getString(Util.getWrapperResId(mContext, 
			                                                    		"R.string.obvirio_paper_update_version",
			                                                    		R.string.obvirio_paper_update_version)));
			                                    downLoadFileAsyncTask.setMessage(message);
			                                    // Registering this checker is what makes
			                                    // onDownloadFinished run; without it the downloaded
			                                    // file would never reach the installer.
			                                    downLoadFileAsyncTask.setFinishedListener(VersionChecker.this);
			                                    LocalFileManager localFileManager = new LocalFileManager(mContext);
			                                    downLoadFileAsyncTask.setCachePath(localFileManager.getPath("key_update"));
			                                    downLoadFileAsyncTask.execute(downloadURL);											
										}
									})
							.setNegativeButton(canceledString,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											// Declining a forced upgrade finishes the host, which
											// requires the context given to the constructor to be
											// an Activity.
											if (forceUpgrade) {
												((Activity)mContext).finish();
											}
										}
									});

					AlertDialog alertDialog = dialog.create();
					// With cancel disabled, Back or an outside touch cannot close the dialog, so
					// the user must choose a button and a forced upgrade cannot be skipped.
					alertDialog.setCancelable(false);
					alertDialog.show();
				} else {
					Log.i("no new version to update");
					
					if (mShowNoversion){
						ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext, 
								"R.string.obvirio_paper_no_need_update", 
								R.string.obvirio_paper_no_need_update));
					}
				}
			} else {
				// An empty or null item list gets the same feedback as a server version that is
				// not newer.
				Log.i("no new version to update");
				
				if (mShowNoversion){
					ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext, 
							"R.string.obvirio_paper_no_need_update", 
							R.string.obvirio_paper_no_need_update));
				}
			}
		}
	};

	/**
	 * The reply arrives asynchronously in handleResult; the installed version goes in the
	 * clientVer query parameter.
	 */
	public void check() {
        new NetworkRequestAsyncTask(mContext, this, mShowLoading, 2).execute("http://update.epaper-vendor.example/update/mncp/sds/ver_inp.do"
                + "?clientVer=" + mConfigureManager.getSoftwareVersion());
	}

	@Override
	public void handleResult(AsyncTaskResult result) {
		if (result == null) {
			Log.w("Unexcepted async task null result object");
			if (mHandleResult){
				ToastUtil.ToastShort(mContext, Util.getWrapperResId(mContext, 
						"R.string.obvirio_paper_msg_network_connected_fail", 
						R.string.obvirio_paper_msg_network_connected_fail));
			} 
		} else {
			
			if (!result.isSuccess()) {
				
				if (mHandleResult){
					AppDataImpl appDataImpl = AppDataImpl
							.getInstance(mContext);
					
					Exception exception = result
							.getException();
				
					// Connection errors carry a message type that AppDataImpl turns into a toast;
					// any other exception falls back to type 0.
					if (exception instanceof NetworkConnectionException) {
						NetworkConnectionException connectionException = (NetworkConnectionException) exception;
						appDataImpl
								.handlMessageByToast(connectionException
										.getMsgType());
					} else {
						Log.w("Network connection");
						appDataImpl
								.handlMessageByToast(0);
					}
				}
			} else {
				XmlObject xmlObject = result.getXmlObject();
				if (xmlObject != null) {
					// Only an XmlResponse is rendered; other XmlObject types and a null object are
					// logged and dropped.
					if (xmlObject instanceof XmlResponse) {
						XmlResponse xmlResponse = (XmlResponse) xmlObject;
						renderView(xmlResponse);
					} else {
						Log.w("Unexcepted async task result object");
					}
				} else {
					Log.w("Unexcepted async task result object");
				}
			}
		}
	}

	/**
	 * The path comes from DownLoadFileAsyncTask; a file URI with the APK MIME type asks the system
	 * to open the file with the package installer.
	 */
	@Override
	public void onDownloadFinished(String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        // 获取存放路径
        File apkFile = new File(filePath);
        Uri uri = Uri.fromFile(apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
	}
}
