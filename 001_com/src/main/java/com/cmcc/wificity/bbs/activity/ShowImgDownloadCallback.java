/*
 * Tracks one of several image downloads that must all end before the image viewer's pager is
 * shown. Each call into onSuccess or onFailure raises the shared gifDone counter, and the call
 * that brings it to gifTotal attaches the pager adapter, moves to the saved position and, when
 * there is more than one URL, updates the dots. A success also hands the saved file to the media
 * scanner.
 */
package com.cmcc.wificity.bbs.activity;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.File;

/** BBS社区图片主界面 */
final class ShowImgDownloadCallback extends AjaxCallBack {
	final BBSShowImgActivity activity;

	ShowImgDownloadCallback(BBSShowImgActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	private final String filePath;

	@Override
	public final void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity.context, "下载失败", Toast.LENGTH_SHORT).show();
		activity.gifDone++;
		// Example: with gifTotal 3, the third download to end, whatever its outcome, is the one
		// that attaches the adapter.
		if (activity.gifDone >= activity.gifTotal) {
			activity.viewPager.setAdapter(activity.pagerAdapter);
			activity.viewPager.setCurrentItem(activity.position);
			if (activity.urls.size() > 1) {
				activity.updateDots(activity.position);
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		LoadingDialogHelper.showLoading(activity.context);
	}

	@Override
	public final void onSuccess(Object t) {
		super.onSuccess((File) t);
		// Successes and failures are both counted.
		activity.gifDone++;
		LoadingDialogHelper.dismissLoading();
		MediaScannerConnection.scanFile(activity.context,
				new String[] { filePath }, null,
				new ShowImgScanListener(this));
		if (activity.gifDone >= activity.gifTotal) {
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.viewPager.setCurrentItem(activity.position);

            if (activity.urls.size() > 1) {
                activity.updateDots(activity.position);
            }
        }
	}
}
