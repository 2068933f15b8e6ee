/*
 * Starts the school-messaging flow inside a host app. onCreate stores the launch intent's inbox
 * flag in the session and calls checkLogin. If the host's preferences show no login, checkLogin
 * opens a validation screen, and it runs again when that screen returns RESULT_OK. If the user is
 * logged in, it shows a progress dialog and syncs the account by phone number on TaskExecutor.
 * getUserInfo writes the static userId and ticket that UserInfoRunnable then posts on a worker
 * thread. A successful reply is stored in AppState and the session and sent to the handler as what
 * 268, and redirectActivity picks the inbox or the home screen from the stored flag.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.zentezo.xxt.config.AppState;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.TaskExecutor;
import com.zentezo.xxt.json.JsonObjectWrapper;
import com.zentezo.xxt.module.GroupItem;
import com.zentezo.xxt.module.MessageRecord;
import com.zentezo.xxt.util.HttpUtils;
import com.zentezo.xxt.util.Logger;
import com.zentezo.xxt.util.WifiCityConfig;
import com.zentezo.xxt.view.ActionBarView;
import com.cmcc.wificity.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @className MainActivity
 */
public class MainActivity extends Activity {
	/**
	 * Static and assigned in onCreate. redirectActivity and UserInfoRunnable both read it, so
	 * onCreate must have run before either is used.
	 */
	private static SessionManager session;
	private ActionBarView titleBar;

	/**
	 * These static fields are shared across instances. checkLogin replaces the dialog on every
	 * call, while getUserInfo writes userId and ticket on the UI thread for UserInfoRunnable to
	 * read on a worker thread.
	 */
	static ProgressDialog progressDialog;
	static String userId;
	static String ticket;

	// remote data handler
	Handler handler = new MainHandler(this);
	/**
	 * showRoleDialog resets both selection fields to the first role each time it opens.
	 */
	String selectedUserId;
	List<GroupItem> roleList = new ArrayList<GroupItem>();
	GroupItem selectedRole = new GroupItem();

	/**
	 * let the user choose one of the roles, the first one is preselected
	 */
	static void showRoleDialog(MainActivity activity) {
		// Each label is "displayName:roleName", in the same order as roleList, so the dialog's
		// indices map straight back to roleList entries.
		String[] items = new String[activity.roleList.size()];
		for (int i = 0; i < activity.roleList.size(); i++) {
			GroupItem item = activity.roleList.get(i);
			items[i] = item.displayName + ":" + item.roleName;
		}
		// roleList must not be empty, because get(0) throws IndexOutOfBoundsException on an empty
		// list. Index 0 matches the checked item passed to setSingleChoiceItems, so confirming
		// without touching the list keeps the first role.
		activity.selectedRole = activity.roleList.get(0);
		activity.selectedUserId = activity.selectedRole.userId;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("请选择角色")
				.setSingleChoiceItems(items, 0, new RoleChoiceListener(activity))
				.setPositiveButton("确定", new RoleConfirmListener(activity))
				.setNegativeButton("取消", null);
		// The negative button has a null listener, so pressing it only dismisses the dialog.
		builder.create().show();
	}

	/**
	 * Only what is set. Receivers can tell messages apart by code alone.
	 */
	static void sendHandlerMessage(MainActivity activity, int what) {
		Message message = new Message();
		message.what = what;
		activity.handler.sendMessage(message);
	}

	/**
	 * check user info and session
	 */
	public void checkLogin() {
		// A new dialog is built on every call, and a tap outside it cancels it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setMessage("正在同步校讯通账号,请稍候...");
		WifiCityConfig config = WifiCityConfig.getInstance(this);
		SharedPreferences prefs = config.getPrefs();
		boolean isLogined = false;
		// If the preferences are null, the user is treated as logged out and the validation screen
		// is opened.
		if (prefs != null) {
			isLogined = prefs.getBoolean("is_login", false);
		}

		if (isLogined) {
			SharedPreferences sp = config.getPrefs();
			// When no phone is stored, an empty string is passed on to the sync.
			String mobile = sp != null ? sp.getString("phone", "") : "";
			syncUserInfo(mobile);
		} else {
			// go to login activity
			WifiCityConfig.getInstance(this);
			// Request code 100 is sent, but onActivityResult checks only the result code.
			Intent setIntent = WifiCityConfig.createValidationIntent();
			startActivityForResult(setIntent, 100);
		}
	}

	/**
	 * sync userInfo
	 */
	public void syncUserInfo(String mobile) {
		// progressDialog must already exist, so checkLogin has to run first. The dialog is shown
		// before the background task starts.
		progressDialog.show();
		sysncUserLogin(mobile);
	}

	public void sysncUserLogin(String mobile) {
		// The lookup runs off the UI thread on the shared TaskExecutor.
		Runnable task = new UserInfoByMobileTask(this, mobile);
		TaskExecutor exec = TaskExecutor.getInstance();
		exec.execute(task);
	}

	/** Checks the host login and syncs the account again. */
	public void syncData() {
		checkLogin();
	}

	/**
	 * get user info
	 */
	public void getUserInfo(String uid, String ticket) {
		// The parameter named ticket hides the static field, which is why the field is written as
		// MainActivity.ticket. Both values are set before execute so the runnable sees them.
		userId = uid;
		MainActivity.ticket = ticket;
		Runnable runnable = new UserInfoRunnable();
		TaskExecutor exec = TaskExecutor.getInstance();
		exec.execute(runnable);
	}

	/**
	 * get MD5 digest as lower case hex string
	 */
	public String mD5Psw(String code) throws Exception {
		// The digest is turned into hex two digits per byte. Masking with 0xff maps each byte into
		// 0..255, and values below 16 get a leading "0" (byte 0x0A becomes "0a"), so the result is
		// always 32 characters.
		StringBuffer buffer = new StringBuffer(code);
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte buildMD5[] = digest.digest(buffer.toString().getBytes("UTF-8"));
		buffer = new StringBuffer();
		for (int i = 0; i < buildMD5.length; i++) {
			int j = buildMD5[i] & 0xff;
			if (j < 16)
				buffer.append("0");
			buffer.append(Integer.toHexString(j));
		}
		return buffer.toString();
	}

	/**
	 * redirect to other avtivity according to passing parameter
	 */
	public void redirectActivity() {
		Intent it = new Intent();
		// Only the exact value "XXT_IS_KEY_INBOX", stored from the is_key_inbox extra in onCreate,
		// opens the received-messages screen. Any other value, including null, goes to the home
		// screen.
		if (session.getTicket() != "" && "XXT_IS_KEY_INBOX".equals(session.getTicket())) {
			it.setClass(this, JxhdReceivedMessageActivity.class);
		} else {
			it.setClass(this, EducationHomeActivity.class);
		}
		startActivity(it);
		// Finishing removes this screen, so going back does not return to it.
		finish();
	}

	/**
	 * loads the user info for the current user id and ticket
	 */
	final class UserInfoRunnable implements Runnable {
		@Override
		public final void run() {
			// get parameter
			Map<String, String> params = new HashMap<String, String>();
			// The values come from the static fields that getUserInfo set just before it scheduled
			// this runnable.
			params.put("userId", userId);
			params.put("ticket", ticket);
			String response;
			try {
				response = HttpUtils.post(ApiUrls.userInfoUrl, params);
				// A null response ends the run without sending anything to the handler.
				if (response != null) {
					JsonObjectWrapper jsonWrapper;
					jsonWrapper = new JsonObjectWrapper(response);
					String statusCode = jsonWrapper.getString("status");
					// Status "1" means success and "0" logs the server's errorMsg. Any other
					// status is ignored silently.
					if ("1".equalsIgnoreCase(statusCode)) {
						JsonObjectWrapper subObjectWrapper = jsonWrapper
								.getJSONObject("data");
						String id = subObjectWrapper.getString("userId");
						String name = subObjectWrapper.getString("userName");
						int role = subObjectWrapper.getInt("roleId");
						String school = subObjectWrapper.getString("schoolName");

						// The user is stored in a MessageRecord. messageId holds the user id,
						// messageContent the name, sender the school, status the role id and
						// extraInfo the role label. MessageDetailActivity later reads messageId as
						// the user id.
						MessageRecord user = new MessageRecord();
						user.messageId = id;
						user.messageContent = name;
						user.sender = school;
						user.status = role;
						String roleName = "";
						// Role ids 1, 2 and 3 get labels, and any other id leaves the label empty.
						switch (role) {
						case 1:
							roleName = "家长";
							break;
						case 2:
							roleName = "老师";
							break;
						case 3:
							roleName = "管理员";
							break;
						default:
							break;
						}
						user.extraInfo = roleName;
						// save user info
						AppState.loggedIn = true;
						AppState.currentUser = user;
						AppState.ticket = ticket;

						session.setUser(user);
						// The ticket is kept in session.statusText, where the message detail
						// screen reads it for its requests.
						session.statusText = ticket;
						Message message = new Message();
						// 268 tells MainHandler that the user info loaded successfully.
						message.what = 268;
						handler.sendMessage(message);
					} else if ("0".equalsIgnoreCase(statusCode)) {
						Logger.logInfo("json",
								"userInfo:" + jsonWrapper.getString("errorMsg"));
					}

				}
			} catch (Exception e) {
				// handle error
				handler.post(new MainErrorToastTask(this, e));
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_main);
		// The session has to be assigned before checkLogin, because later steps read it.
		session = SessionManager.getInstance(this);
		titleBar = (ActionBarView) findViewById(R.id.topbar);
		titleBar.hideRightButton();
		titleBar.setTitle(R.string.xxt_app_name);
		titleBar.setBtnRightText(R.string.xxt_login);
		titleBar.setBtnExcutor(new MainBarListener(this));
		String key_inbox = "";
		try {
			// for launch
			key_inbox = this.getIntent().getStringExtra("is_key_inbox");
			userId = this.getIntent().getStringExtra("userid");
			System.out.println(key_inbox);
		} catch (Exception e) {
			key_inbox = "";
			userId = "";
		}
		// The inbox flag is kept as the session ticket, and redirectActivity reads it back from
		// there.
		session.setTicket(key_inbox);
		checkLogin();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Every result other than RESULT_OK, including cancel, closes this screen.
		switch (resultCode) {
		case RESULT_OK:
			checkLogin();
			break;
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
