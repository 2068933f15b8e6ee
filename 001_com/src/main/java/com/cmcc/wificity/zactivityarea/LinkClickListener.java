package com.cmcc.wificity.zactivityarea;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailUrlBean;

/**
 * Opens the detail link when the detail row is tapped. It then reports the tap through
 * LocalCountUtil with the activity's actId.
 */
final class LinkClickListener implements View.OnClickListener {
	/**
	 * Gives access to the AADetailActivity held by LinkUrlListener.
	 */
	final LinkUrlListener owner;
	private final ActivityDetailUrlBean bean;

	LinkClickListener(LinkUrlListener owner,
			final ActivityDetailUrlBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		// The link comes from the bean stored at construction, which LinkUrlListener has already
		// checked for a non-blank link.
		AADetailActivity.openLink(this.owner.activity, this.bean.getAndroidLink());
		LocalCountUtil.sendActiveMsLocalPage(this.owner.activity.activityContext,
				this.owner.activity.actId, "1", "", "A5");
	}
}
