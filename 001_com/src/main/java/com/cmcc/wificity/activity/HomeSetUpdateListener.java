/*
 * Handles the result of a client update check for the settings screen. It stores the latest
 * version number, the force-update flag and the download URL in preferences. It then opens
 * WicityUpdateClientActivity when the activity's isApplicationUpdatable check passes for the new
 * version. The error, start and cancel callbacks do nothing, so a failed check leaves the stored
 * values and the UI unchanged.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 检查客户端更新监听器<br>
 */
final class HomeSetUpdateListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeSetActivity activity;

	/**
	 * Instantiates a new home set update listener.
	 * 
	 * @param homeSetActivity the home set activity
	 */
	HomeSetUpdateListener(HomeSetActivity homeSetActivity){
		this.activity = homeSetActivity;
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnError(java.lang.String)
	 */
	@Override
	public void OnError(String errorMsg) {
		
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnStart()
	 */
	@Override
	public void OnStart() {
		
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnPaserComplete(java.lang.Object)
	 */
	@Override
	public void OnPaserComplete(Object obj) {
		WicityUpdate wicityUpdate = (WicityUpdate) obj;
		// A null result is not stored; it is answered with an alert dialog telling the user no
		// newer version was found.
		if(wicityUpdate != null){
			int newVersion = wicityUpdate.getClientVer();
			boolean isForceUpdate = wicityUpdate.isForceUpdate();
			String client_url = wicityUpdate.getUrl();
			//保存最新的版本号
			PreferenceUtils.getInstance().SetSettingInt("new_version", newVersion);
			PreferenceUtils.getInstance().SetSettingBoolean("is_force_update", isForceUpdate);
			PreferenceUtils.getInstance().SetSettingString("client_url", client_url);
			if (activity.isApplicationUpdatable(activity, activity.getPackageName(), newVersion)) {
				
				// The update screen receives the download URL and isCheck set to false.
				Intent updatedIntent = new Intent();
				updatedIntent.setClass(activity, WicityUpdateClientActivity.class);
				updatedIntent.putExtra("downloadUrl", client_url);
				updatedIntent.putExtra("isCheck", false);
				activity.startActivity(updatedIntent);
			}
		}else{
			activity.showAlertDialog("您使用的最新版本，未发现新版本！","升级提示");
		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		
	}
	
}
