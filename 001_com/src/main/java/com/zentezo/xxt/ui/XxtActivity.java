package com.zentezo.xxt.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.core.TaskExecutor;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.util.HttpUtils;
import com.zentezo.xxt.util.Logger;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.zentezo.xxt.view.msg.FriendListContent;
import com.zentezo.xxt.view.msg.GroupListContent;
import com.zentezo.xxt.view.msg.MsgContent;
import com.cmcc.wificity.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 家校互动: the messages (with the unread count), the user's message groups and contacts. The
 * education home's fifth tile opens it by class name.
 */
public class XxtActivity extends BaseActivity {
	Dialog loadingDialog;
	View rootLayout;
	MsgContent msgContent;
	GroupListContent groupListContent;
	FriendListContent friendListContent;
	List<GroupModel> allGroups;
	List<GroupModel> groupList;
	Handler handler = new XxtHandler(this);
	private final XxtProgressListener unreadListener = new XxtProgressListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_hub);
		ActionBarView actionBar = (ActionBarView) findViewById(R.id.topbar);
		actionBar.setTitle(session.getUser().messageContent);
		actionBar.setBtnRightText(R.string.xxt_title_sendMsg);
		actionBar.setBtnExcutor(new XxtActionListener(this));
		rootLayout = findViewById(R.id.xxt_root);
		LinearLayout pages = (LinearLayout) findViewById(R.id.xxt_pages);
		msgContent = new MsgContent(this, R.layout.xxt_msg_content);
		pages.addView(msgContent.getRootView());
		groupListContent = new GroupListContent(this, R.layout.xxt_group_content);
		pages.addView(groupListContent.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		friendListContent = new FriendListContent(this, R.layout.xxt_friend_content);
		pages.addView(friendListContent.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
		loadingDialog.show();
		TaskExecutor.getInstance().execute(new ContactLoadTask());
		TaskExecutor.getInstance().execute(new UnreadCountTask());
	}

	/** While shown, the unread count (the session's listenerType) is shown on the inbox entry. */
	@Override
	protected void onResume() {
		super.onResume();
		session.setListener(unreadListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		session.removeListener(unreadListener);
	}

	/** The user's id and ticket, as every request of the module sends them. */
	HashMap<String, String> userParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", session.getUser().messageId);
		params.put("ticket", session.statusText);
		return params;
	}

	/** The data of a status-1 answer, else null (a data error). */
	static String data(String result) throws Exception {
		JSONObject json = new JSONObject(result);
		return "1".equalsIgnoreCase(json.optString("status")) ? json.getString("data") : null;
	}

	/** Loads the message groups (what 1), then the contacts by group (what 2); a status other than 1 is what 3. */
	final class ContactLoadTask implements Runnable {
		final XxtActivity activity = XxtActivity.this;

		@Override
		public void run() {
			try {
				String groups = data(HttpUtils.post(ApiUrls.groupListUrl, userParams()));
				if (groups == null) {
					handler.sendEmptyMessage(3);
					return;
				}
				allGroups = ContactsActivity.parseGroups(groups);
				handler.sendEmptyMessage(1);
				String contacts = data(HttpUtils.post(ApiUrls.contactListUrl, userParams()));
				if (contacts == null) {
					handler.sendEmptyMessage(3);
					return;
				}
				groupList = ContactsActivity.parseGroups(contacts);
				handler.sendEmptyMessage(2);
			} catch (Exception e) {
				Logger.logWarn("XxtActivity", e.getMessage());
				handler.post(new XxtContactErrorToastTask(this));
			}
		}
	}

	/** Asks the count of unread received messages and hands it to the handler (what 4, arg1). */
	final class UnreadCountTask implements Runnable {
		final XxtActivity activity = XxtActivity.this;

		@Override
		public void run() {
			try {
				String count = data(HttpUtils.post(ApiUrls.unreadCountUrl, userParams()));
				if (count == null) {
					handler.sendEmptyMessage(3);
					return;
				}
				handler.sendMessage(Message.obtain(handler, 4, Integer.parseInt(count), 0));
			} catch (Exception e) {
				Logger.logWarn("XxtActivity", e.getMessage());
				handler.post(new XxtErrorToastTask(this));
			}
		}
	}
}
