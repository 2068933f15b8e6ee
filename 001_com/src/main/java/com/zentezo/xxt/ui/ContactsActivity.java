/*
 * Contact picker with two pages in a ScrollLayout: the group list on screen 0 and the friend list
 * on screen 1. Tab taps and swipes both run the same switching steps. Each list comes from the
 * lists cached in DataStore, or, when those are empty, from a background post whose JSON
 * parseGroups turns into GroupModel objects, announced to ContactsHandler with code 1 or 2. The
 * chosen contacts live in selectedUserList, which is the DataStore list itself, and appear as
 * semicolon-separated names. Switching between group and contact mode clears them.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.core.DataStore;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.TaskExecutor;
import com.zentezo.xxt.util.HttpUtils;
import com.zentezo.xxt.util.Logger;
import com.zentezo.xxt.listener.OnChangeListener;
import com.zentezo.xxt.listener.OnPositionChangeListener;
import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.module.MessageRecord;
import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.scroll.layout.ScrollLayout;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.msg.FriendList2Content;
import com.zentezo.xxt.view.msg.GroupList2Content;
import com.cmcc.wificity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsActivity extends Activity implements View.OnClickListener,
		OnChangeListener, OnPositionChangeListener {
	private ScrollLayout scrollLayout;
	protected LinearLayout groupTab;
	protected LinearLayout userTab;
	private EditText selectedText;
	private Button okButton;
	GroupList2Content groupList;
	FriendList2Content friendList;
	List<GroupModel> groups;
	List<GroupModel> users;
	private ActionBarView actionBar;
	private MessageRecord account;
	public SessionManager session = null;
	public ArrayList<MessageRecord> sendToUsers = new ArrayList<MessageRecord>();
	// 1: contact tab, 2: group tab
	private int tabMode = 1;
	/**
	 * restoreSelection swaps this for the list held by DataStore, so clear() here also empties
	 * that shared list.
	 */
	public ArrayList<MessageRecord> selectedUserList = new ArrayList<MessageRecord>();
	public Map<String, String> selectedGroupList = new HashMap<String, String>();
	/**
	 * Built on the UI thread with the activity, so the background tasks use it to bring results
	 * onto that thread.
	 */
	Handler handler = new ContactsHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_add_contact);
		session = SessionManager.getInstance(this);
		selectedUserList = new ArrayList<MessageRecord>();
		scrollLayout = (ScrollLayout) findViewById(R.id.scrolllayout);
		scrollLayout.addOnPageChangeListener(this);
		groupTab = (LinearLayout) findViewById(R.id.tab1);
		userTab = (LinearLayout) findViewById(R.id.tab2);
		selectedText = (EditText) findViewById(R.id.contacts_selected_list);
		// TYPE_NULL keeps the soft keyboard away; the field only displays the selection.
		selectedText.setInputType(InputType.TYPE_NULL);
		// The order of addView sets the screen numbers: groups are screen 0 and friends screen 1.
		groupList = new GroupList2Content(this, R.layout.xxt_group_content);
		scrollLayout.addView(groupList.getRootView());
		friendList = new FriendList2Content(this, R.layout.xxt_friend_content);
		scrollLayout.addView(friendList.getRootView());

		account = session.getUser();
		actionBar = (ActionBarView) findViewById(R.id.topbar);
		actionBar.hideRightButton();
		actionBar.setTitle(account.messageContent);
		okButton = (Button) findViewById(R.id.btn_ok);
		actionBar.setBtnExcutor(new ContactsActionListener(this));
		okButton.setOnClickListener(new ContactsConfirmListener(this));
		// Must run before the tabMode check below, since it sets tabMode from the first stored
		// record.
		restoreSelection();
		if (tabMode == 2) {
			scrollLayout.setToScreen(0);
			groupTab.setBackgroundResource(R.drawable.xxt_tab_over);
			// Cached data is shown directly, and only an empty or missing list triggers a fetch;
			// unlike the tab switches, this path fetches groups without checking account.status.
			if (groups != null && groups.size() > 0) {
				groupList.setData(groups);
			} else {
				loadGroupData();
			}
		} else {
			scrollLayout.setToScreen(1);
			userTab.setBackgroundResource(R.drawable.xxt_tab_over);
			if (users != null && users.size() > 0) {
				friendList.setData(users);
			} else {
				loadUserData();
			}
		}
	}

	/**
	 * Reads a JSON array of group objects, each with an optional users array; missing fields
	 * become empty strings or 0 through the opt calls. For example
	 * [{"groupId":"7","users":[{"userId":"a"}]}] gives one group with id "7" holding one user with
	 * id "a" and gender 0. Text that is not a JSON array returns null, not an empty list.
	 */
	static List<GroupModel> parseGroups(String body) {
		List<GroupModel> groups = null;
		JSONArray groupList = null;
		try {
			groupList = new JSONArray(body);
			JSONObject groupObj = null;
			GroupModel group = null;
			JSONArray users;
			JSONObject userObj;
			UserModel user;
			List<UserModel> userList;
			groups = new ArrayList<GroupModel>();
			for (int i = 0, size = groupList.length(); i < size; i++) {
				groupObj = groupList.optJSONObject(i);
				group = new GroupModel();
				group.setGroupId(groupObj.optString("groupId"));
				group.setGroupName(groupObj.optString("groupName"));
				group.setGroupType(groupObj.optString("groupType"));
				group.setUserCount(groupObj.optString("userCount"));
				users = groupObj.optJSONArray("users");
				// A group with no users array keeps its users unset rather than getting an empty
				// list.
				if (users != null) {
					userList = new ArrayList<UserModel>();
					for (int j = 0, userS = users.length(); j < userS; j++) {
						userObj = users.optJSONObject(j);
						user = new UserModel();
						user.setGender(userObj.optInt("gender"));
						user.setMobile(userObj.optString("mobile"));
						user.setRoleId(userObj.optInt("roleId"));
						user.setSchoolName(userObj.optString("schoolName"));
						user.setUserId(userObj.optString("userId"));
						user.setUserName(userObj.optString("userName"));
						userList.add(user);
					}
					group.setUsers(userList);
				}
				groups.add(group);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse error drops any groups already read.
			groups = null;
		}
		return groups;
	}

	/**
	 * 读取之前的选择数据
	 */
	private void restoreSelection() {
		// After these lines the fields refer to the DataStore objects themselves. tabMode comes
		// from the first record's sendTime, which must parse as an integer; e.g. "2" opens the
		// group tab. Records that repeat a messageId are listed once.
		this.groups = DataStore.groups;
		this.users = DataStore.joinedGroups;
		this.selectedUserList = (ArrayList) DataStore.contacts;
		this.selectedGroupList = DataStore.settings;
		StringBuffer sb = new StringBuffer();
		int index = 1;
		Set<String> listedIds = new HashSet<String>();
		for (MessageRecord message : this.selectedUserList) {
			if (index == 1) {
				tabMode = Integer.parseInt(message.sendTime);
			}
			if (listedIds.add(message.messageId)) {
				sb.append(message.messageContent).append(";");
			}
			index++;
		}
		this.selectedText.setText(sb.toString());
	}

	/**
	 * Runs on a TaskExecutor thread: it posts the user id and session status text, stores the
	 * parsed list in groups, then sends code 1 so the handler can show the list on the UI thread.
	 */
	final class LoadGroupsTask implements Runnable {
		final ContactsActivity activity = ContactsActivity.this;

		@Override
		public final void run() {
			try {
				String userId = account.messageId;
				String ticket = session.statusText;
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", userId);
				params.put("ticket", ticket);
				String result = HttpUtils.post(ApiUrls.groupListUrl, params);
				// A null result ends the task silently, with neither data nor an error sent.
				if (result != null) {
					JSONObject jsonObj = new JSONObject(result);
					// getString throws when status is missing, which lands in the catch and posts
					// the error toast task.
					String success = jsonObj.getString("status");
					String data = "";
					// Only status "1" (in any case) sends a message; any other status ends in
					// the error toast.
					if ("1".equalsIgnoreCase(success)) {
						data = jsonObj.getString("data");
						// 解析相关JSON
						groups = ContactsActivity.parseGroups(data);
						Message msg = new Message();
						msg.what = 1;
						handler.sendMessage(msg);
					} else {
						String errorMsg = jsonObj.optString("errorMsg");
						// The server's errorMsg becomes the message of the exception handed to the
						// toast task.
						throw new Exception(errorMsg);
					}

				}

			} catch (Exception e) {
				Logger.logWarn("ContactsActivity", e.getMessage());
				// Posting to handler moves the toast work onto the UI thread.
				handler.post(new ContactsErrorToastTask(this, e));
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same steps as LoadGroupsTask but against the contact list address; the reply also goes
	 * through parseGroups, so users holds groups of contacts, announced with code 2.
	 */
	final class LoadUsersTask implements Runnable {
		final ContactsActivity activity = ContactsActivity.this;
		@Override
		public final void run() {
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", account.messageId);
				params.put("ticket", session.statusText);
				String result = HttpUtils.post(ApiUrls.contactListUrl, params);
				if (result != null) {
					JSONObject jsonObj = new JSONObject(result);
					String success = jsonObj.getString("status");
					String data = "";
					if ("1".equalsIgnoreCase(success)) {
						data = jsonObj.getString("data");
						// 解析相关JSON
						users = ContactsActivity.parseGroups(data);
						Message msg = new Message();
						msg.what = 2;
						handler.sendMessage(msg);
					} else {
						String errorMsg = jsonObj.optString("errorMsg");
						throw new Exception(errorMsg);
					}

				}
			} catch (Exception e) {
				Logger.logWarn("ContactsActivity", e.getMessage());
				handler.post(new ContactsUsersErrorToastTask(this, e));
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the display text from selectedUserList, listing each messageId once; the tab
	 * switches call this right after clearing the list, which empties the field.
	 */
	@Override
	public void doChange() {
		this.selectedText.setText("");
		StringBuilder sb = new StringBuilder();
		Set<String> listedIds = new HashSet<String>();
		for (MessageRecord message : this.selectedUserList) {
			if (listedIds.add(message.messageId)) {
				sb.append(message.messageContent).append(";");
			}
		}
		this.selectedText.setText(sb.toString());
	}

	/**
	 * 载入组数据
	 */
	public void loadGroupData() {
		TaskExecutor.getInstance().execute(new LoadGroupsTask());
	}

	/**
	 * 载入用户数据
	 */
	public void loadUserData() {
		TaskExecutor.getInstance().execute(new LoadUsersTask());
	}

	/**
	 * Called by ScrollLayout after every snap; the snapToScreen calls below notify again with
	 * equal indices, and this early return ends that nested call.
	 */
	public void doChange(int prevScreen, int newScreen) {
		if (prevScreen == newScreen) {
			// screen unchanged, nothing to do
			return;
		}
		switch (newScreen) {
		case 0:
			// Leaving contact mode for group mode drops the current selection.
			if (tabMode == 1) {
				selectedUserList.clear();
				doChange();
				tabMode = 2;
			}
			scrollLayout.snapToScreen(0);
			groupTab.setBackgroundResource(R.drawable.xxt_tab_over);
			userTab.setBackgroundResource(R.drawable.xxt_tab_normal);
			// A fresh map replaces the DataStore one on every switch.
			selectedGroupList = new HashMap<String, String>();
			if (groups != null && groups.size() > 0) {
				groupList.setData(groups);
			} else {
				// Groups are fetched only when account.status is above 1; otherwise the group page
				// keeps its current content.
				if (account.status > 1) {
					this.loadGroupData();
				}
			}
			break;
		case 1:
			// Mirror of screen 0: leaving group mode drops the selection, and friends are fetched
			// whatever account.status is.
			if (tabMode == 2) {
				selectedUserList.clear();
				doChange();
				tabMode = 1;
			}
			scrollLayout.snapToScreen(1);
			selectedGroupList = new HashMap<String, String>();
			groupTab.setBackgroundResource(R.drawable.xxt_tab_normal);
			userTab.setBackgroundResource(R.drawable.xxt_tab_over);
			if (users != null && users.size() > 0) {
				friendList.setData(users);
			} else {
				this.loadUserData();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// A tab tap runs the same steps as a swipe. When the screen changes, snapToScreen calls
		// doChange(int, int), which repeats those steps with tabMode already switched, so the
		// selection is not cleared a second time.
		if (v == groupTab) {
			if (tabMode == 1) {
				selectedUserList.clear();
				doChange();
				tabMode = 2;
			}
			scrollLayout.snapToScreen(0);
			groupTab.setBackgroundResource(R.drawable.xxt_tab_over);
			userTab.setBackgroundResource(R.drawable.xxt_tab_normal);
			selectedGroupList = new HashMap<String, String>();
			if (groups != null && groups.size() > 0) {
				groupList.setData(groups);
			} else {
				if (account.status > 1) {
					this.loadGroupData();
				}
			}
		} else if (v == userTab) {
			if (tabMode == 2) {
				selectedUserList.clear();
				doChange();
				tabMode = 1;
			}
			scrollLayout.snapToScreen(1);
			groupTab.setBackgroundResource(R.drawable.xxt_tab_normal);
			userTab.setBackgroundResource(R.drawable.xxt_tab_over);
			selectedGroupList = new HashMap<String, String>();
			if (users != null && users.size() > 0) {
				friendList.setData(users);
			} else {
				this.loadUserData();
			}
		}
	}

}
