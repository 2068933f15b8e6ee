/*
 * Shows reward rules fetched with an award.getUserRule request of type "3" in a ListView, under a
 * header that gives the count passed in the "count" extra. onCreate adds the header and binds
 * taskList to a UserTaskAdapter whose callback is TaskItemClickListener. It then starts the load,
 * whose result goes to taskListListener. onTaskClaimed sends a people.getUserInfo request whose
 * reply goes to userInfoListener, and buildReceiveAwardEntity builds an award.receive body for a
 * given rule id string. showLoading and dismissLoading share loadingDialog, so only one dialog
 * shows at a time.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.award.UserTaskListManager;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.activity.userinfo.adapter.UserTaskAdapter;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取加币列表
 */
public class UserGetTaskActivity extends Activity {

	private LinearLayout headerView;
	TextView ungetCountView;
	private ListView listView;
	UserTaskAdapter adapter;
	ProgressDialog loadingDialog;
	int totalCount;
	/**
	 * Set in onCreate from the parsed "count" extra before it is shown in the header.
	 */
	int ungetCount = 0;
	int receivedCount = 0;
	int finishedCount = 0;
	/**
	 * The list handed to the adapter in setupTaskList; it is still empty when the adapter is
	 * bound.
	 */
	List<UserTaskBean> taskList = new ArrayList<UserTaskBean>();

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.user_task);
		ungetCount = AppUtils.parseIntSafe(getIntent().getStringExtra("count"));
		headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.user_task_header, null);
		ungetCountView = (TextView) headerView.findViewById(R.id.unget_count);
		ungetCountView.setText(Html.fromHtml(getString(R.string.unget_count, NumberUtils.htmlText(ungetCount + ""))));
		listView = (ListView) findViewById(R.id.listview);
		// Added before setupTaskList sets the adapter, because on older Android releases ListView
		// throws if a header is added after setAdapter.
		listView.addHeaderView(headerView);
		setupTaskList();
		loadTaskList();
	}

	final void setupTaskList() {
		adapter = new UserTaskAdapter(this, taskList);
		adapter.setCallback(new TaskItemClickListener(this));
		listView.setAdapter(adapter);
	}

	/**
	 * Field initializers run before onCreate, so these listeners already exist when loadTaskList
	 * and onTaskClaimed use them.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<UserTaskBean>> taskListListener = new UserTaskListLoadListener(this); 

	AbstractWebLoadManager.OnWebLoadListener<String> receiveListener = new TaskClaimLoadListener(this);

	/**
	 * 请求用户信息
	 */
	AbstractWebLoadManager.OnWebLoadListener<WicityerUserInfo> userInfoListener = new UserInfoRefreshListener(this);

	@SuppressWarnings("unchecked")
	private void loadTaskList() {
		UserTaskListManager loadManager = new UserTaskListManager(this, ServerConfig.SERVER_URL);
		loadManager.setManagerListener(taskListListener);
		// 没获取列表
		loadManager.startManager(buildUnreceivedRuleEntity());
	}

	final void showLoading() {
		// Makes a new dialog only when none is showing, so repeated calls do not stack dialogs.
		if(this.loadingDialog == null || !this.loadingDialog.isShowing()) {
			this.loadingDialog = ProgressDialog.show(this, null, this.getString(R.string.loading_message));
			this.loadingDialog.setCancelable(true);
			this.loadingDialog.show();
		}
	}

	final void dismissLoading() {
		// Does nothing if no dialog was made or it is already closed.
		if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	@SuppressWarnings("unchecked")
	final void onTaskClaimed() {
		// Refreshes user info through people.getUserInfo, and the reply goes to userInfoListener.
		UserInfoManager loadManager = new UserInfoManager(this, ServerConfig.SERVER_URL);
		loadManager.setManagerListener(this.userInfoListener);
		loadManager.startManager(buildUserInfoEntity());
	}
	
	/**
	 * Builds {"method":"award.receive","params":{"tokenId":…,"ruleIds":ruleids}}, putting ruleids
	 * in as the single string it is given. Returns null if building fails.
	 */
	static HttpEntity buildReceiveAwardEntity(final String ruleids) {
		JSONObject object = new JSONObject();
		try {
			object.put("method", "award.receive");
			JSONObject params = new JSONObject();
			params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			params.put("ruleIds", ruleids);
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e2) {
			e2.printStackTrace();
		}
		return null;
	}

	private static HttpEntity buildUnreceivedRuleEntity() {
		JSONObject object = new JSONObject();
		try {
			object.put("method", "award.getUserRule");
			JSONObject params = new JSONObject();
			params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			// Type "3" selects this screen's rules, while UserFinishActivity asks with "4".
			params.put("type", "3");
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e2) {
			e2.printStackTrace();
		}
		return null;
	}

	static HttpEntity buildUserInfoEntity() {
		JSONObject object = new JSONObject();
		try {
			object.put("method", "people.getUserInfo");
			JSONObject params = new JSONObject();
			// Keyed by the stored user_userId setting, not by the token that the award requests
			// use.
			params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e2) {
			e2.printStackTrace();
		}
		// Null after a failure, as in the other builders.
		return null;
	}
}
