/*
 * Handles the install-or-delete dialog for the download row at the page's selected packed
 * position: button 0 installs and any other button deletes the row. Install reads the row's file
 * path and does nothing unless that path is an existing file. For file type "-1", it installs the
 * earlier merged newcq.apk in the wgt folder instead of the downloaded file, and only if its MD5
 * matches the stored new_client_md5 setting; otherwise it shows a toast asking to delete and
 * update again. Any other type installs the downloaded file directly.
 */
package com.cmcc.wificity.download;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.patch.core.merge.PatchMerger;

import java.io.File;

final class InstallOrDeleteListener implements DialogInterface.OnClickListener {
	final DownloadPage page;

	InstallOrDeleteListener(DownloadPage downloadPage) {
		this.page = downloadPage;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// If the adapter cannot move the page's shared cursor to the selected position, the click
		// does nothing; otherwise page.cursor points at that row.
		if (page.adapter.moveToPackedPosition(page.selectedPackedPosition)) {
			long downloadId = page.cursor.getLong(page.idColumn);
			if (which == 0) {
				Uri contentUri = ContentUris.withAppendedId(Downloads.CONTENT_URI,
						downloadId);
				String path = DownloadManager.getFilePath(page.getContentResolver(), contentUri);
				if (path != null && !"".equals(path)){
					File wgtFile = new File(path);
					if (wgtFile.isFile()){
						String fileType = DownloadManager.getFileType(page.getContentResolver(), contentUri);
						if ("-1".equals(fileType)) {
							String localFilePath = FileUtils.getWgtFolder(page.getApplicationContext()).getPath()
									+ File.separator + "newcq.apk";
							if (!TextUtils.isEmpty(localFilePath)) {
								String merge_md5 = PreferenceUtils.getInstance().getSettingStr("new_client_md5", "");
								PatchMerger patchmerge = PatchMerger.getInstance(page.getApplicationContext());
								if(patchmerge.checkMd5(merge_md5, localFilePath)) {
									DownloadUtils.installApk(page.getApplicationContext(), localFilePath);
								} else {
									NewToast.makeToast(page.getBaseContext(), "文件错误，请删除后重新更新！", 0).show();
								}
							} else {
								NewToast.makeToast(page.getBaseContext(), "文件错误，请删除后重新更新！", 0);
							}
							
						} else {
							DownloadUtils.installApk(page.getApplicationContext(), path);
						}
					}
				}					
			} else {
				DownloadManager.deleteDownload(page.getContentResolver(), downloadId);
			}
		}
	}
}
