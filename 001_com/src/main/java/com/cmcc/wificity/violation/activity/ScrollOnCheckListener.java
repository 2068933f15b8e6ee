/*
 * Shows the chat detail layout when the button is checked and hides it when it is unchecked. On
 * showing, the scroll to the bottom is posted to the scroll view's queue rather than run at once,
 * so the newly visible layout can be measured first.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 *	点击选中聊天滚到底部监听器
 *
 */
final class ScrollOnCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CarDetailActivity activity;
	
	ScrollOnCheckListener(CarDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.chatDetailLayout.setVisibility(View.VISIBLE);
			activity.scrollView.post(new ScrollToBottomRunnable(this));
		} else {
			activity.chatDetailLayout.setVisibility(View.GONE);
		}
	}

}
