/*
 * Runs a client upgrade download behind a progress dialog, or installs an already downloaded
 * package. onCreate reads the intent extras and preferences, registers a ContentObserver on the
 * downloads provider and two build broadcast receivers, then starts PatchPrepareTask. In the
 * background the task decides whether the installed client can be patched and whether a verified
 * newcq.apk already exists. Back on the UI thread it either installs that file or shows the dialog
 * and starts a download keyed by a fresh appId. The observer then reads that appId's newest row
 * and moves the dialog's percentage or shows the completion message.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.download.DownloadBean;
import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.download.DownloadUtils;
import com.cmcc.wificity.download.Downloads;
import com.cmcc.wificity.download.FileUtils;
import com.cmcc.wificity.plus.core.utils.FileSystemUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.patch.core.verify.PatchVerifier;

import java.io.File;

public class WicityUpdateDownloadDialogActivity extends Activity {
	/**
	 * Seeded in onCreate from the patch URL preference, then overwritten by PatchPrepareTask from
	 * the MD5 check; it picks the dialog message and the bean's plugin value.
	 */
	boolean patchAvailable = false;
	private Context context;
	private PatchVerifier patchManager;
	PreferenceUtils preferences;
	/**
	 * True only when newcq.apk exists and its MD5 matches new_client_md5; it selects installing
	 * over downloading.
	 */
	private boolean newClientReady = false;
	private String downloadUrl;
	private ProgressDialog progressDialog;
	boolean isCheckMode;
	/**
	 * Stays true until the first completed-status change, so the completion message is set once
	 * even though onChange keeps firing.
	 */
	private boolean completionPending = true;
	private DownloadObserver downloadObserver;
	/**
	 * Assigned in onPostExecute; both the observer query and cancelDownload filter on it.
	 */
	String appId;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context=this;
		WicityApplication.getInstance_2().addActivity(this);
		patchManager = PatchVerifier.getInstance(this);
		preferences = PreferenceUtils.getInstance();
		LinearLayout root=new LinearLayout(this);
		root.setBackgroundResource(R.color.bg);
		setContentView(root);
		// Read by onKeyDown: in check mode the back key does not finish the activity.
		isCheckMode = getIntent().getBooleanExtra("isCheck",false);
		downloadUrl=getIntent().getStringExtra("downloadUrl");
		if(!TextUtils.isEmpty(preferences.getSettingStr("client_patch_url", ""))){
			patchAvailable = true;
		}
		downloadObserver = new DownloadObserver();
		// With notifyForDescendants true, changes to individual rows under CONTENT_URI also reach
		// onChange.
		getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, downloadObserver);
		new PatchPrepareTask().execute();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cmcc.wificity.intent.action.BULID_COMPLETE");
		registerReceiver(buildCompleteReceiver, intentFilter);
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.cmcc.wificity.intent.action.BULID_FAILED");
		registerReceiver(buildFailedReceiver, intentFilter);
		
	}
	/**
	 * Column indices, re-resolved from each cursor in onChange.
	 */
	private int currentBytesColumn;
	private int totalBytesColumn;
	private int statusColumn;
	private int controlColumn;
	private int dataColumn;

	/** Removes the running download entry identified by the current app id. */
	void cancelDownload() {
		DownloadManager.deleteByAppId(getContentResolver(), appId);
	}

	private final class DownloadObserver extends ContentObserver{

		public DownloadObserver() {
			super(new Handler());
		}

		/**
		 * Returning true lets this observer receive changes that this observer itself caused.
		 */
		public final boolean deliverSelfNotifications() {
			return true;
		}

		public final void onChange(boolean selfChange) {
			Cursor cursor = null;
			try
			{
				// Only rows for this appId are selected, sorted by lastmod descending, and only
				// the first (newest) row is read below.
				cursor  = getContentResolver().query(Downloads.CONTENT_URI,
						new String[]{"_id", "app_id", "title", "description", "notificationextras", "uri", "_data", "status",
						"current_bytes", "total_bytes", "control", "notificationpackage", "lastmod", "visibility", "mimetype"},
						"app_id=?", new String[]{appId}, "lastmod DESC");
				if (cursor != null) { 
					statusColumn = cursor.getColumnIndexOrThrow("status");
					currentBytesColumn = cursor.getColumnIndexOrThrow("current_bytes");
					totalBytesColumn = cursor.getColumnIndexOrThrow("total_bytes");
					controlColumn = cursor.getColumnIndexOrThrow("control");
					dataColumn  = cursor.getColumnIndexOrThrow("_data");
					if (cursor.moveToFirst()) {
						int status = cursor.getInt(statusColumn);
						long totalBytes = cursor.getLong(totalBytesColumn);
						int dcontrol = cursor.getInt(controlColumn);
						cursor.getString(dataColumn);
						if(Downloads.isStatusCompleted(status))
						{
							if(cursor!=null)
								cursor.close();
							if(completionPending)
							{
								completionPending= false;
								progressDialog.setMessage(getString(R.string.download_patch_complete_tips));
							}
								
						}
						else
						{
							// control 0: the download is running
							if(dcontrol==0)
							{
								if(totalBytes>0)
								{
									// The multiply is done in long before the division, so large
									// byte counts do not overflow; e.g. 512000 of 2048000 bytes
									// gives 51200000/2048000 = 25.
									int res = (int) ((cursor.getLong(currentBytesColumn)*100)/totalBytes);
									progressDialog.setProgress(res);
								}
								else
								{
									// An unknown or zero total shows 0 instead of dividing by
									// zero.
									progressDialog.setProgress(0);
								}
							}
						}
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if(cursor!=null)
					cursor.close();
			}
				
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceivers(this);
		getContentResolver().unregisterContentObserver(downloadObserver);
		super.onDestroy();
	}

	/**
	 * Starts true because onCreate registers both receivers.
	 */
	private boolean receiversRegistered = true;

	/** Releases the build receivers once (the progress dialog's cancel and onDestroy both ask). */
	static void unregisterReceivers(WicityUpdateDownloadDialogActivity activity) {
		if (activity.receiversRegistered) {
			activity.receiversRegistered = false;
			activity.unregisterReceiver(activity.buildCompleteReceiver);
			activity.unregisterReceiver(activity.buildFailedReceiver);
		}
	}

	/**
	 * Built at field initialisation with a reference to this activity, before onCreate registers
	 * them.
	 */
	private final BroadcastReceiver buildCompleteReceiver = new DownloadCompleteReceiver(this);
	private final BroadcastReceiver buildFailedReceiver = new NormalClientReceiver(this);
	final class PatchPrepareTask extends AsyncTask {
			final WicityUpdateDownloadDialogActivity activity = WicityUpdateDownloadDialogActivity.this;
			private ProgressDialog loadingDialog;

			protected final Object doInBackground(Object objects[]) {
				// Compares the installed client against the stored cur_client_md5; on failure the
				// full package URL from client_url replaces the intent's URL and patching is
				// turned off.
				boolean verifyClientProfile = patchManager.checkClientMd5(preferences.getSettingStr("cur_client_md5", ""));
				if(!verifyClientProfile){
					// installed client cannot be patched, fall back to the full package
					downloadUrl = preferences.getSettingStr("client_url", "");
					patchAvailable = false;
				}else{
					patchAvailable = true;
				}
				String newCQPath = FileUtils.getDownloadDir(context).getPath() + File.separator + "newcq.apk";
				File file = new File(newCQPath);
				// If the file is absent, newClientReady keeps its initial false.
				if(file.exists()){
					newClientReady = PatchVerifier.checkFileMd5(preferences.getSettingStr("new_client_md5", ""), newCQPath);
				}
				return null;
			}

			protected final void onPostExecute(Object aobj) {
				super.onPostExecute((Void)aobj);
				if(null != loadingDialog && loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				// Runs on the UI thread after doInBackground, so the fields written there are read
				// here.
				if(!newClientReady){
					progressDialog = new ProgressDialog(WicityUpdateDownloadDialogActivity.this);
					progressDialog.setCancelable(false);
					progressDialog.setTitle(R.string.client_upgrade);
					if(patchAvailable){
						long settingLong = preferences.getSettingLong("pkg_size", 0L);
						// The second argument is the fallback used when pkg_pathsize is not
						// stored.
						String pathsize = FileSystemUtil.formatFileSize2(preferences.getSettingLong("pkg_pathsize", 2545555l));
						String pkgsize = FileSystemUtil.formatFileSize2(settingLong);
						String patchTips = getString(R.string.download_patch_tips, pathsize);
						String saveTips = getString(R.string.download_patch_save_tips, pkgsize);
						// The message is built only in patch mode; a full-package download shows
						// just the title and bar.
						progressDialog.setMessage(patchTips + saveTips);
					}
					// The horizontal bar is scaled 0 to 100 to match the percentage computed in
					// onChange.
					progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDialog.setMax(100);
					// Cancel is delegated to DownloadDialogClickListener with the URL chosen by
					// the background step.
					progressDialog.setButton(
						getString(R.string.cancel), 
						new DownloadDialogClickListener(
								WicityUpdateDownloadDialogActivity.this,downloadUrl));
					progressDialog.show();
					DownloadBean downloadBean = new DownloadBean();
					downloadBean.setDownloadUrl(downloadUrl);
					// A millisecond timestamp gives each run a new id, so the observer matches
					// only this download's rows.
					appId = System.currentTimeMillis() + "";
					downloadBean.setAppid(appId);
					downloadBean.setName(getString(R.string.app_name));
					if(patchAvailable){
						// Plugin -1 marks a patch download and 0 the full package.
						downloadBean.setPlugin(-1);
					}else {
						downloadBean.setPlugin(0);
					}
					DownloadUtils.setUpgradeMode(true);
					DownloadUtils.startDownload(context,downloadBean);
				}else{
					// a verified new client package is already on disk
					String newCQPath = FileUtils.getDownloadDir(context).getPath() + File.separator + "newcq.apk";
					// Install uses the same download-dir path that doInBackground verified.
					DownloadUtils.installApk(context,newCQPath);
				}
			}

			protected final void onPreExecute() {
				super.onPreExecute();
				// Shown while doInBackground runs and dismissed in onPostExecute; cancelling it
				// goes to DownloadDialogCancelListener with this task.
				loadingDialog = ProgressDialog.show(WicityUpdateDownloadDialogActivity.this, null, "正在分析数据包...");
				loadingDialog.setCancelable(true);
				loadingDialog.setOnCancelListener(new DownloadDialogCancelListener(this));
			}
		}


	public boolean onKeyDown(int i, KeyEvent keyevent) {
		// back key only closes the dialog outside of check mode
		if (i == 4) {
			if(!isCheckMode)
				finish();
			WicityLauncherActivity.isOnResume=true;
		}
		// Returning true consumes every key event, not just back.
		return true;
	}
}
