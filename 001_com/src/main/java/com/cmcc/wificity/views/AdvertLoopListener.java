/*
 * Receives the parsed advert list from a web load and hands it to the advert view; the start,
 * error and cancel callbacks do nothing.
 */
package com.cmcc.wificity.views;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 * 匿名内部类的外部类声明
 */
final class AdvertLoopListener implements AbstractWebLoadManager.OnWebLoadListener{
	final AdvertLoopView advertLoopView;
	AdvertLoopListener(AdvertLoopView advertLoopView) {
		this.advertLoopView = advertLoopView;
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		// The result is cast to a raw List, so its element type is not checked here.
		List adDetails = (List) obj;
		// A null or empty result keeps whatever adverts are already shown.
		if (adDetails != null && adDetails.size() > 0) {
			advertLoopView.setAdList(adDetails);
		}
	}

	@Override
	public final void OnError(String msg) {
	}

	@Override
	public final void OnCancel() {
	}

	@Override
	public final void OnStart() {
	}

}
