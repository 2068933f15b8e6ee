/*
 * Request callback for the ad loop view. A successful response is cast to NewAdBean, and only a
 * result of "000000" with a non-empty ad list is handed to setAdList. Failure and every other
 * outcome leave the view's ads unchanged.
 */
package com.cmcc.wificity.newad;

/**
 * 轮播广告回调
 * */
final class LoopAdListener implements NewAdRequest.RequestListener {
	final NewAdvertLoopView adLoopView;

	LoopAdListener(NewAdvertLoopView NewAdvertLoopView) {
		adLoopView = NewAdvertLoopView;
	}

	public final void onFailure() {
		if (adLoopView.loadOverListener != null) {
			NewAdvertLoopView.LoadOverListener listener = adLoopView.loadOverListener;
		}
	}

	public final void onSuccess(Object obj) {
		// obj is a NewAdBean from AdBeanParser or null; a null, as EmptyAdParser always gives,
		// falls through to the final else.
		NewAdBean adBean = (NewAdBean) obj;
		if (adBean != null && adBean.result.equals("000000")) {
			if (adBean.adList != null && adBean.adList.size() > 0) {
				if (adLoopView.loadOverListener != null) {
					NewAdvertLoopView.LoadOverListener listener = adLoopView.loadOverListener;
				}
				adLoopView.setAdList(adBean.adList);
			} else {
				if (adLoopView.loadOverListener != null) {
					NewAdvertLoopView.LoadOverListener listener = adLoopView.loadOverListener;
				}
			}
		} else {
			if (adLoopView.loadOverListener != null) {
				NewAdvertLoopView.LoadOverListener listener = adLoopView.loadOverListener;
			}
		}
	}
}
