/*
 * Callback for saving the currently shown image: a loading dialog covers the download. A failure
 * shows a toast, and a success passes the file to the media scanner and confirms the save with a
 * toast.
 */
package com.cmcc.wificity.bbs.activity;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.File;

/** BBS社区图片主界面 */
final class ShowImgSaveCallback extends AjaxCallBack {
	final BBSShowImgActivity activity;

	/**
	 * filePath is the local file handed to the media scanner on success.
	 */
	ShowImgSaveCallback(BBSShowImgActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	private final String filePath;

	@Override
	public final void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onStart() {
		super.onStart();
		LoadingDialogHelper.showLoading(activity);
	}

	@Override
	public final void onSuccess(Object t) {
		super.onSuccess((File) t);
		LoadingDialogHelper.dismissLoading();

		// 扫描刷新相册
		MediaScannerConnection.scanFile(activity, new String[] { filePath },
				null, new ShowImgSaveScanListener(this));

		Toast.makeText(activity, "下载成功,图片已保存至wxcitycqc_bbs文件夹",
				Toast.LENGTH_SHORT).show();
	}
}
