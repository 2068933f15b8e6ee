/*
 * Relays the stages of the list load to the list activity. On start the list is hidden and
 * progress is shown, and on cancel, error or completion progress is dismissed. Only a non-null,
 * non-empty parsed list reaches showList.
 */
package com.cmcc.wificity.zufangmaifang;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zufangmaifang.bean.ZufangListBean;

import java.util.List;

/**
 * 租房买房列表页面加载监听
 * 
 */
final class ListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ZufangListActivity activity;

	ListLoadListener(ZufangListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgress();
	}

	@Override
	public final void OnError(String message) {
		activity.dismissProgress();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void OnPaserComplete(Object result) {
		List<ZufangListBean> mList = (List<ZufangListBean>) result;
		activity.dismissProgress();
		// On a null or empty result the list is left as OnStart set it, which is invisible.
		if (mList != null && mList.size() > 0) {
			ZufangListActivity.showList(activity, mList);
		}
	}

	@Override
	public final void OnStart() {
		activity.listView.setVisibility(View.INVISIBLE);
		activity.showProgress();
	}
}
