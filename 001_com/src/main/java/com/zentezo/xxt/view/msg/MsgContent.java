package com.zentezo.xxt.view.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentezo.xxt.scroll.layout.InflatedPage;
import com.zentezo.xxt.ui.JxhdReceivedMessageActivity;
import com.cmcc.wificity.R;

/**
 * The message page of the home-school hub: the inbox entry, which shows the unread count and
 * opens the received messages.
 */
public final class MsgContent extends InflatedPage implements View.OnClickListener {
	private final TextView inbox;

	public MsgContent(Activity activity, int layoutId) {
		super(activity, layoutId);
		inbox = (TextView) findView(R.id.xxt_inbox);
		inbox.setOnClickListener(this);
	}

	/** Shows the unread count on the inbox entry (none when 0 or less). */
	public final void selectTab(int unread) {
		String name = resources.getString(R.string.xxt_receive_msg);
		inbox.setText(unread > 0 ? name + "(" + unread + ")" : name);
	}

	@Override
	public void onClick(View v) {
		launchIntent(new Intent(activity, JxhdReceivedMessageActivity.class));
	}
}
