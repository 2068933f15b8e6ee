/*
 * Receives PatchMerger progress for a merge started by DownloadCompleteObserver. While
 * DownloadUtils.showProgress is true, a loading dialog is shown on start and dismissed on finish,
 * and any dialog exception is swallowed. On finish, the output file's MD5 is checked against the
 * value captured at construction, and a build-complete or build-failed broadcast plus a toast
 * reports the result.
 */
package com.cmcc.wificity.download;

import android.content.Intent;

import com.cmcc.wificity.activity.fragment.DialogUtil2;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.patch.core.merge.PatchMerger;

final class PatchMergeCallback implements PatchMerger.PatchMergeListener {
	final DownloadUtils.DownloadCompleteObserver observer;
	private final PatchMerger patchMerger;
	private final String expectedMd5;

	PatchMergeCallback(DownloadUtils.DownloadCompleteObserver downloadCompleteObserver,
			PatchMerger patchMerger, String expectedMd5) {
		this.observer = downloadCompleteObserver;
		this.patchMerger = patchMerger;
		this.expectedMd5 = expectedMd5;
	}

	@Override
	public void onMergeStart() {
		try {
			if (DownloadUtils.showProgress) {
				DialogUtil2.showLoadingMessage(observer.context, "正在合成包,请稍等...");
			}
		} catch (Exception e) {
		}							
	}

	@Override
	public void onMergeFinished(String filePath) {
		try {
			if (DownloadUtils.showProgress) {
				DialogUtil2.dismissDialog();
			}
		} catch (Exception e) {
		}
		// The expected MD5 is the setting value read when the observer handled success, so a later
		// change to the setting does not affect this check.
		if (patchMerger.checkMd5(expectedMd5, filePath)) {
			Intent intent = new Intent("com.cmcc.wificity.intent.action.BULID_COMPLETE");
			observer.context.sendBroadcast(intent);
			NewToast.makeToast(observer.context, "插件包Newapk生成成功", 0).show();
		}else {
			Intent intent = new Intent("com.cmcc.wificity.intent.action.BULID_FAILED");
			observer.context.sendBroadcast(intent);
			NewToast.makeToast(observer.context, "合成包失败，请删除后重新更新！",
					0).show();
		}
	}			
}
