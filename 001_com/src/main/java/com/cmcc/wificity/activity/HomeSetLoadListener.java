package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 查询主页面未读消息返回监听器<br>
 */
final class HomeSetLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	
	final HomeSetActivity activity;

	/**
	 * Instantiates a new home set load listener.
	 * 
	 * @param homeSetActivity the home set activity
	 */
	HomeSetLoadListener(HomeSetActivity homeSetActivity){
		this.activity = homeSetActivity;
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnError(java.lang.String)
	 */
	@Override
	public void OnError(String errorMsg) {
		activity.refreshMessageBadge(activity);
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
		String count= (String) obj;
	
		if(count != null&&!"".equals(count)){	
			activity.unreadCount =Integer.parseInt(count);;
			
		}
			activity.refreshMessageBadge(activity);
		}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		
	}

}
