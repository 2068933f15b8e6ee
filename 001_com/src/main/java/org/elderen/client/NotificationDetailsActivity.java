package org.elderen.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;

import org.elderen.client.manager.MsgReadManager;
import org.elderen.client.manager.PushUitls;

/**
 * One push message: its title, time and text. An unread one ("isRead" "1") is marked read here and
 * on the push server.
 */
public class NotificationDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		String[] texts = { getIntent().getStringExtra("NOTIFICATION_TITLE"), getIntent().getStringExtra("NOTIFICATION_TIME"),
				getIntent().getStringExtra("NOTIFICATION_MESSAGE") };
		for (String text : texts) {
			if (text != null) {
				TextView view = new TextView(this);
				view.setText(text);
				layout.addView(view);
			}
		}
		setContentView(layout);
		String id = getIntent().getStringExtra("NOTIFICATION_ID");
		if (id != null && "1".equals(getIntent().getStringExtra("isRead"))) {
			PushMessageDatabase.init(getApplicationContext()).markAsRead(id, 0);
			new MsgReadManager(this, PushUitls.sUrl).read(id, getIntent().getStringExtra("NOTIFICATION_MSGID"),
					PhoneUtils.getDeviceId(this));
		}
	}
}
