package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.weizhangchaxun.bean.ResultHeadBean;

/**
 * The answer of the violation switch check for the simple query tab: status "2" hands the query
 * to the traffic police plug-in, anything else keeps the simple query.
 */
final class ViolationLoginListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ViolationCarFragment fragment;

	ViolationLoginListener(ViolationCarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void OnStart() {
	}

	@Override
	public final void OnPaserComplete(Object object) {
		ResultHeadBean result = (ResultHeadBean) object;
		if (result != null && "2".equals(result.getStatus())) {
			fragment.openViolateQuery();
		}
	}

	@Override
	public final void OnError(String msg) {
	}

	@Override
	public final void OnCancel() {
	}
}
