/*
 * Stores the lottery state reply in the main activity. It shows the floating gift icon only when
 * the state exists, the icon is not yet shown and the gift feature is enabled. Start, cancel and
 * error are ignored.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.GiftState;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

/**
 * 抽奖状态回调函数 <br/>
 * 存储拿到的`giftState`数据  <br/>
 * 浮动图标尚未显示且允许显示时，显示浮动礼物图标
 * 
 */
 final class GiftStateCallback implements OnWebLoadListener {
	GiftStateCallback(NewSmartBusMainActivity activity) {
		this.owner = activity;
	}

	public final void OnCancel() {
	}

	public final void OnError(String paramString) {
	}

	public final void OnPaserComplete(Object paramObject) {
		GiftState localGiftState = (GiftState) paramObject;
		// A null reply is stored as well, which makes a later draw report type 3 in
		// GiftDrawCallback.
		owner.giftState = localGiftState;
		if ((localGiftState == null) || (owner.giftFloatShown)
				|| (!owner.giftEnabled)) {
			return;

		}
		owner.showGiftFloat();
	}

	public final void OnStart() {
	}

	final NewSmartBusMainActivity owner;
}
