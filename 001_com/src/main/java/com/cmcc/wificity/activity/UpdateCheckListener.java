/*
 * Handles the client update check started from the settings screen. The progress dialog is shown
 * on start and dismissed on every outcome, and both errors and the no-update case end in an alert.
 * When a newer version is reported, the update details are saved to preferences. An intent is then
 * built that chooses between the full package and a patch, and between an install screen and a
 * download screen, based on DownloadManager status.
 */
package com.cmcc.wificity.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.download.DownloadManager;
import com.cmcc.wificity.offline.OfflineBitmapCache;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class UpdateCheckListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeSetActivity	activity;

	UpdateCheckListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void OnError( String msg ) {
		activity.dismissProgressDialog();
		activity.showAlertDialog( msg, "升级提示" );
	}

	@Override
	public final void OnPaserComplete( Object result ) {
		WicityUpdate response = (WicityUpdate) result;
		activity.dismissProgressDialog();
		// A null response or a client version of -1 is treated as already up to date.
		if ( response == null || response.getClientVer() == -1 )
			activity.showAlertDialog( "您使用的版本已是最新了哦！", "升级提示" );
		else {
			int newVersion = response.getClientVer();
			boolean isForce = response.isForceUpdate();
			String clientPath = response.getUrl();
			String fenchaUrl = response.getFenchaUrl();
			// These values are persisted before the version comparison, so they are stored even
			// when isApplicationUpdatable later rejects the version.
			PreferenceUtils.getInstance().SetSettingInt( "new_version", newVersion );
			PreferenceUtils.getInstance().SetSettingBoolean( "is_force_update", isForce );
			PreferenceUtils.getInstance().SetSettingString( "client_url", clientPath );
			PreferenceUtils.getInstance().SetSettingString( "clientUpdateContent", response.getUpdatecontent() );

			PreferenceUtils.getInstance().SetSettingString( "client_patch_url", response.getFenchaUrl() );
			PreferenceUtils.getInstance().SetSettingString( "cur_client_md5", response.getMd5() );
			PreferenceUtils.getInstance().SetSettingString( "new_client_md5", response.getMaxMd5() );
			PreferenceUtils.getInstance().SetSettingLong( "pkg_size", response.getSize() );
			PreferenceUtils.getInstance().SetSettingLong( "pkg_cursize", response.getCursize() );
			PreferenceUtils.getInstance().SetSettingLong( "pkg_pathsize", response.getPathsize() );
			PreferenceUtils.getInstance().SetSettingLong( "pkg_maxsize", response.getMaxsize() );

			boolean app_update = activity.isApplicationUpdatable( activity, activity.getPackageName(), newVersion );
			if ( app_update ) {
				Intent mint = new Intent();
				// Before Froyo, on OMS phones, or when there is no patch URL, the full package URL
				// and maximum size are used; otherwise the intent gets the patch URL, its size and
				// patch=true.
				if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ) {
					mint.putExtra( "downloadUrl", clientPath );
					String saveName = OfflineBitmapCache.getRootPath() + "/wicity/wgt" + "/"
					    + clientPath.substring( clientPath.lastIndexOf( "/" ) + 1, clientPath.lastIndexOf( "." ) ) + ".apk";
					mint.putExtra( "pkg_size", response.getMaxsize() );
				} else if ( PhoneUtils.isOMS() ) {
					mint.putExtra( "downloadUrl", clientPath );
					String saveName = OfflineBitmapCache.getRootPath() + "/wicity/wgt" + "/"
					    + clientPath.substring( clientPath.lastIndexOf( "/" ) + 1, clientPath.lastIndexOf( "." ) ) + ".apk";
					mint.putExtra( "pkg_size", response.getMaxsize() );
				} else if ( fenchaUrl == null || "".equals( fenchaUrl ) ) {
					mint.putExtra( "downloadUrl", clientPath );
					String saveName = OfflineBitmapCache.getRootPath() + "/wicity/wgt" + "/"
					    + clientPath.substring( clientPath.lastIndexOf( "/" ) + 1, clientPath.lastIndexOf( "." ) ) + ".apk";
					mint.putExtra( "pkg_size", response.getMaxsize() );
				} else {
					mint.putExtra( "downloadUrl", fenchaUrl );
					mint.putExtra( "patch", true );
					mint.putExtra( "pkg_size", response.getPathsize() );
					String saveName = OfflineBitmapCache.getRootPath() + "/wicity/wgt" + "/"
					    + fenchaUrl.substring( fenchaUrl.lastIndexOf( "/" ) + 1, fenchaUrl.lastIndexOf( "." ) ) + ".patch";
				}

				ContentResolver cr = activity.getContentResolver();
				// The app name given to the status lookup runs from after the last slash to one
				// character before the last dot, so a/b/client.apk gives clien. clientPath must
				// contain a dot after its last slash, or substring throws.
				int download_state_1 = DownloadManager.getStatusByUriAndApp( cr, clientPath,
				    clientPath.substring( clientPath.lastIndexOf( "/" ) + 1, clientPath.lastIndexOf( "." ) - 1 ) );
				// A status of 2 for the full package overrides the earlier choice: the install
				// screen opens with the full URL, the full size and patch=false.
				if ( download_state_1 == 2 ) {
					mint.setClass( activity, WicityInstallClientActivity.class );
					mint.putExtra( "patch", false );
					mint.putExtra( "downloadUrl", clientPath );
					mint.putExtra( "pkg_size", response.getMaxsize() );
				} else {
					// 没有增量包地址时不查询增量包下载状态
					boolean patchDownloaded = fenchaUrl != null && !"".equals( fenchaUrl )
					    && DownloadManager.getStatusByUriAndApp( cr, fenchaUrl,
					        fenchaUrl.substring( fenchaUrl.lastIndexOf( "/" ) + 1, fenchaUrl.lastIndexOf( "." ) - 1 ) ) == 2;
					// The patch status is looked up only when a patch URL exists. A status of 2
					// there opens the install screen with the patch data; anything else opens the
					// download screen with the extras chosen above.
					if ( patchDownloaded ) {
						mint.setClass( activity, WicityInstallClientActivity.class );
						mint.putExtra( "patch", true );
						mint.putExtra( "downloadUrl", fenchaUrl );
						mint.putExtra( "pkg_size", response.getPathsize() );
					} else
						mint.setClass( activity, WicityUpdateClientActivity.class );
				}
				// The update text and the force flag go on every launched intent; the force flag
				// travels under the isCheck key.
				mint.putExtra( "UPDATECONTENT", response.getUpdatecontent() );
				mint.putExtra( "isCheck", isForce );
				activity.startActivity( mint );
			} else
				activity.showAlertDialog( "您使用的版本已是最新了哦！", "升级提示" );
		}
	}

	@Override
	public final void OnStart() {
		activity.showProgressDialog();
	}
}
