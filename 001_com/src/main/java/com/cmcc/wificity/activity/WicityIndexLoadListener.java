/*
 * Runs after the index screen's request is parsed. It reloads the account view when one exists.
 * When a phone number is stored and the registered flag is set, it requests the bus info list with
 * a URL built from that phone. The error, start and cancel callbacks do nothing.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 联网返回监听器<br>
 */
final class WicityIndexLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	
	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index load listener.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexLoadListener(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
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
		// The account view may be null, in which case only the bus-info step runs.
		if (activity.userAccountView != null) {
			activity.userAccountView.loadUserAccount();
		}
		String userPhone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		// The registered flag defaults to true, so a missing preference counts as registered. In
		// that case only an empty or absent phone number stops the bus request.
		boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_register", true);
		if(userPhone != null && !"".equals(userPhone) && isLogin){
			activity.requestBusInfoList(activity.createUrl(userPhone));
		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		
	}

}
