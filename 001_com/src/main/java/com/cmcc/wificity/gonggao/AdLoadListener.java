/*
 * Receives the outcome of the home-page load for ViewFlipperLayout: cancel, error or an empty text
 * list hides the strip, otherwise the text list goes to setAdList.
 */
package com.cmcc.wificity.gonggao;

import android.view.View;

import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 监听
 */
final class AdLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final ViewFlipperLayout layout;
	
	AdLoadListener(ViewFlipperLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void OnCancel() {
		layout.setVisibility(View.GONE);
	}

	@Override
	public void OnError(String errorMessage) {
		layout.setVisibility(View.GONE);
	}

	@Override
	public void OnPaserComplete(Object object) {
		MainPageBean model = (MainPageBean) object;
		// Even when this list is non-empty, setAdList still hides the strip if every post has an
		// empty description.
		if (model.getTextlist() != null && model.getTextlist().size() > 0) {
			layout.setAdList(model.getTextlist());
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void OnStart() {
		
	}

}
