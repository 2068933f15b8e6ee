/*
 * Shows a sent message: its recipients, send time and text, taken from a SendMessageModel passed
 * as the "message" extra. The title bar shows the session user's name. action forwards codes 3, 4
 * and 5 unchanged to MessageDetailHandler and ignores all other codes.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.module.SendMessageModel;
import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.view.ActionBarView;
import com.cmcc.wificity.R;

import java.util.List;

/**
 * @className Message2DetailActivity
 */
public class Message2DetailActivity extends Activity implements ActionCallback {
	ActionBarView titleBar;
	public SessionManager session;
	private TextView receiveContactView;
	private TextView receiveTimeView;
	private TextView contentView;

	// remote data handler
	private Handler handler = new MessageDetailHandler(this);

	/**
	 * Only what is set on the message.
	 */
	private void sendHandlerMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	@Override
	public void action(int code, Object data) {
		// Codes 3, 4 and 5 are passed on as the same what value, and the handler reacts to them.
		switch (code) {
		case 3:
			sendHandlerMessage(3);
			break;
		case 4:
			sendHandlerMessage(4);
			break;
		case 5:
			sendHandlerMessage(5);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_msg2_detail);
		session = SessionManager.getInstance(this);

		titleBar = (ActionBarView) findViewById(R.id.public_title_bar);
		titleBar.hideRightButton();
		// A session user must already exist, set after MainActivity's user-info load. Otherwise
		// getUser() here has nothing to read.
		titleBar.setTitle(session.getUser().messageContent);
		titleBar.setBtnExcutor(new DetailBarListener(this));

		receiveContactView = (TextView) findViewById(R.id.receiveContact);
		receiveTimeView = (TextView) findViewById(R.id.receiveTime);
		contentView = (TextView) findViewById(R.id.messageContent);
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry the "message" extra. A missing extras bundle would fail
		// on this line.
		SendMessageModel message = (SendMessageModel) bundle.get("message");

		List<UserModel> recUsers = message.getRecUsers();
		// With no recipients the view keeps its layout default. Every name is followed by a comma,
		// so users A and B show as "A,B,".
		if (recUsers != null && recUsers.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (UserModel user : recUsers) {
				sb.append(user.getUserName()).append(",");
			}
			receiveContactView.setText(sb.toString());
		}
		receiveTimeView.setText(message.getSendTime());
		contentView.setText(message.getMessageContent());
	}

}
