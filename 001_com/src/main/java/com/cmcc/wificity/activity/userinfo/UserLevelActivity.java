/*
 * Shows the signed-in user's level, experience and four task counters, and switches between a task
 * list tab and a grade explanation tab. The counters and level text come from the application's
 * cached user info, which is read again on every onResume so values changed on the detail screens
 * show up when the user returns. onCreate sends a "grade.getList" request whose result goes to
 * taskListener. The "award.getCompRule" request for the right tab is sent only when that tab is
 * tapped while needsGradeLoad is true, and its result goes to gradeListener. Tapping a counter
 * opens its detail activity only when its count is positive; otherwise a toast is shown.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.award.UserGradeListManager;
import com.cmcc.wificity.activity.userinfo.award.UserLevelListManager;
import com.cmcc.wificity.activity.userinfo.bean.UserGradeInfo;
import com.cmcc.wificity.activity.userinfo.bean.UserLevelBean;
import com.cmcc.wificity.activity.userinfo.adapter.UserAwardAdapter;
import com.cmcc.wificity.activity.userinfo.adapter.UserLevelAdapter;
import com.cmcc.wificity.login.loginbean.WicityerUserInfo;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLevelActivity extends Activity implements View.OnClickListener {

	private TextView leftIndicator;
	private TextView rightIndicator;
	private ImageView leftTangle;
	private ImageView rightTangle;
	
	private WebImageView levelImage;
	private TextView gradeText;
	private TextView levelValueText;
	private TextView nextNameText;
	private TextView needValueText;
	private Button finishTaskButton;
	private Button unfinishTaskButton;
	private Button tokenButton;
	private Button ungetTaskButton;
	private MyListView taskListView;
	private UserLevelAdapter taskAdapter;
	MyListView gradeListView;
	/**
	 * Snapshot from the last refreshUserInfo; onClick reads its counts, so a tap reflects the
	 * values shown, not fresh server data.
	 */
	WicityerUserInfo userInfo;
	ProgressDialog progressDialog;
	
	/**
	 * Gates both the grade request in onClick and showing the grade list in switchTab. This class
	 * never clears it, so while it stays true every tap on the right indicator sends a new
	 * request.
	 */
	boolean needsGradeLoad = true;

	/** 获取任务列表事件 */
	private AbstractWebLoadManager.OnWebLoadListener<List<UserLevelBean>> taskListener = new LevelListListener(this);
	/** 等级列表事件 */
	private AbstractWebLoadManager.OnWebLoadListener<List<UserGradeInfo>> gradeListener = new LevelDataListener(
			this);
	
	@Override
	protected void onResume() {
		super.onResume();
		// On first launch this runs right after onCreate's own call, so the info is read twice;
		// the later read is what stays on screen.
		refreshUserInfo();
	}

	/** 界面例行初始化方法 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_level);
		
		// 切换指示器
		leftIndicator = (TextView) findViewById(R.id.text_indicate_left);
		rightIndicator = (TextView) findViewById(R.id.text_indicate_right);
		leftIndicator.setOnClickListener(this);
		rightIndicator.setOnClickListener(this);
		leftTangle = (ImageView) findViewById(R.id.tangle_indicate_left);
		rightTangle = (ImageView) findViewById(R.id.tangle_indicate_right);
		
		// 用户等级信息
		levelImage = (WebImageView) findViewById(R.id.user_level_img);
		gradeText = (TextView) findViewById(R.id.user_grade);
		levelValueText = (TextView) findViewById(R.id.user_level_value);
		nextNameText = (TextView) findViewById(R.id.user_next_name);
		needValueText = (TextView) findViewById(R.id.user_need_value);
	
		// 任务信息
		finishTaskButton = (Button) findViewById(R.id.task_finish);
		unfinishTaskButton = (Button) findViewById(R.id.task_unfinish);
		tokenButton = (Button) findViewById(R.id.get_token);
		ungetTaskButton = (Button) findViewById(R.id.unget_task);
		finishTaskButton.setOnClickListener(this);
		unfinishTaskButton.setOnClickListener(this);
		tokenButton.setOnClickListener(this);
		ungetTaskButton.setOnClickListener(this);
		
		taskListView = (MyListView) findViewById(R.id.listview);
		List<UserLevelBean> taskList = new ArrayList<UserLevelBean>();
		// An empty adapter is installed before any data arrives, so the list view has an adapter
		// from the start.
		showTaskList(taskList);
		gradeListView = (MyListView) findViewById(R.id.listgrade);
		// Must come after every findViewById above, because it writes into those views.
		refreshUserInfo();
		
		UserLevelListManager manager = new UserLevelListManager(this,
				ServerConfig.SERVICE_URL);
		manager.setManagerListener(taskListener);
		// The entity is null if JSON or charset building failed; it is passed on unchanged.
		manager.startManager(buildGradeListEntity());
	}

	/** 刷新用户等级任务信息 */
	private void refreshUserInfo() {
		userInfo = WicityApplication.getAppInstance().getUserInfo();
		// Counts arrive as strings and are wrapped by NumberUtils.htmlText before being placed in
		// the HTML format strings.
		String unfinish = userInfo.getUnfinishTaskCount();
		String finish = userInfo.getFinishTaskCount();
		finishTaskButton.setText(Html.fromHtml(getString(R.string.level_finish,
				NumberUtils.htmlText(finish))));
		unfinishTaskButton.setText(Html.fromHtml(getString(
				R.string.level_unfinish, NumberUtils.htmlText(unfinish))));
		String token = userInfo.getTokenCount();
		tokenButton.setText(Html.fromHtml(getString(R.string.level_token,
				NumberUtils.htmlText(token))));
		String unget = userInfo.getUnclaimedTask();
		ungetTaskButton.setText(Html.fromHtml(getString(R.string.level_unget,
				NumberUtils.htmlText(unget))));

		levelImage.setURLAsync(
				new StringBuilder(String.valueOf(ServerConfig.IMAGE_URL_PREFIX)).append(userInfo.getLevelImgPath()).toString());
		gradeText.setText(userInfo.getLevelName());
		String strLevelValue = userInfo.getCurrentLevelValue();
		int levelValue = 0;
		try {
			// Parsed as double and then truncated, so "1234.7" becomes 1234; unparseable text
			// leaves the value at 0.
			levelValue = (int) Double.parseDouble(strLevelValue);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		levelValueText.setText(Html.fromHtml(getString(
				R.string.user_level_value,
				NumberUtils.format(levelValue))));

		String nextLevelName = userInfo.getNextlevelName();
		// 如果为最高等级,无需显示下一等级和升级所需经验
		if (nextLevelName != null && !"".equals(nextLevelName)) {
			nextNameText.setText(getString(R.string.user_next_grade,
					nextLevelName));
			String nextNeedValue = userInfo.getNextLevelValue();
			if (nextNeedValue != null && !"".equals(nextNeedValue)) {
				try {
					needValueText.setText(Html.fromHtml(getString(
							R.string.user_need_value, NumberUtils.format(
									(int) Double.parseDouble(nextNeedValue)))));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					needValueText.setVisibility(View.GONE);
				}
			} else {
				needValueText.setVisibility(View.GONE);
			}

		} else {
			// Once hidden here, needValueText is never made visible again by this method, even if
			// a later refresh has a next level.
			nextNameText.setText("已为最高等级");
			needValueText.setVisibility(View.GONE);
		}
	}

	/** 切换任务列表显示状态 */
	private void switchTab(int index) {
		switch (index) {
		case 0:
			// Acts only when the chosen tab's triangle is not visible yet, so tapping the tab that
			// is already active changes nothing.
			if (leftTangle.getVisibility() != View.VISIBLE) {
				leftIndicator.setBackgroundDrawable(this
						.getResources().getDrawable(R.drawable.green_deep));
				leftTangle.setVisibility(View.VISIBLE);
				rightIndicator.setBackgroundDrawable(this
						.getResources().getDrawable(R.drawable.green_light));
				rightTangle.setVisibility(View.GONE);
				taskListView.setVisibility(View.VISIBLE);
				gradeListView.setVisibility(View.GONE);
			}
			break;
		case 1:
			if (rightTangle.getVisibility() != View.VISIBLE) {
				leftIndicator.setBackgroundDrawable(this
						.getResources().getDrawable(R.drawable.green_light));
				leftTangle.setVisibility(View.GONE);
				rightIndicator.setBackgroundDrawable(this
						.getResources().getDrawable(R.drawable.green_deep));
				rightTangle.setVisibility(View.VISIBLE);
				taskListView.setVisibility(View.GONE);
				// The grade list appears on a tab switch only after needsGradeLoad has been
				// cleared; until then it stays hidden.
				if(!needsGradeLoad)
					gradeListView.setVisibility(View.VISIBLE);
			}
			break;
		}

	}

	static void showProgressDialog(UserLevelActivity activity) {
		// Creates a new dialog only when none is showing, so overlapping requests don't stack
		// several dialogs.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, null,
					activity.getString(R.string.loading_message));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.show();
		}
	}

	/** 渲染任务列表 */
	void showTaskList(List<UserLevelBean> taskList) {
		taskAdapter = new UserLevelAdapter(UserLevelActivity.this, taskList);
		taskListView.setAdapter(taskAdapter);
	}

	/** 构建等级请求对象 */
	private static HttpEntity buildGradeListEntity() {
		// Request body shape: {"method":"grade.getList","params":{"userId":...}}, sent as UTF-8
		// text.
		JSONObject json = new JSONObject();
		try {
			json.put("method", "grade.getList");
			JSONObject param = new JSONObject();
			param.put("userId", PreferenceUtils.getInstance().getSettingStr(
					"user_userId", ""));
			json.put("params", param);
			return new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		// Returns null when building the JSON or the entity fails.
		return null;
	}

	static void dismissProgressDialog(UserLevelActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	/** 渲染等级说明列表 */
	static void showGradeList(UserLevelActivity activity, List<UserGradeInfo> list) {
		UserAwardAdapter adapter = new UserAwardAdapter(activity, list);
		// A new adapter replaces the list's whole contents each time instead of adding to them.
		activity.gradeListView.setAdapter(adapter);
	}

	/**
	 * Same body shape as buildGradeListEntity but with method "award.getCompRule"; it also returns
	 * null on failure.
	 */
	private static HttpEntity buildCompRuleEntity() {
		JSONObject json = new JSONObject();
		try {
			json.put("method", "award.getCompRule");
			JSONObject param = new JSONObject();
			param.put("userId", PreferenceUtils.getInstance().getSettingStr(
					"user_userId", ""));
			json.put("params", param);
			return new StringEntity(json.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// 处理显示城门令牌,已完成, 未完成任务, 待领取的点击事件
		int value;
		switch (view.getId()) {
		case R.id.get_token:// 城门令牌
			// The detail screen gets the count as a decimal string, so 3 becomes the extra "3";
			// zero or a negative result shows a toast instead.
			value = AppUtils.parseIntSafe(userInfo.getTokenCount());
			if (value > 0) {
				intent.setClass(UserLevelActivity.this, UserTokenActivity.class);
				intent.putExtra("count", value + "");
				startActivity(intent);
			} else
				NewToast.makeToast(getApplicationContext(), "没有获得城门令牌", NewToast.SHOWTIME).show();
			break;
		case R.id.task_finish:// 已完成任务
			value = AppUtils.parseIntSafe(userInfo.getFinishTaskCount());
			if (value > 0) {
				intent.setClass(UserLevelActivity.this,
						UserFinishActivity.class);
				intent.putExtra("count", value + "");
				startActivity(intent);
			} else
				NewToast.makeToast(getApplicationContext(), "没有已完成的任务", NewToast.SHOWTIME).show();
			break;
		case R.id.task_unfinish:// 未完成的任务
			value = AppUtils.parseIntSafe(userInfo.getUnfinishTaskCount());
			if (value > 0) {
				intent.setClass(UserLevelActivity.this,
						UserUnFinishActivity.class);
				intent.putExtra("count", value + "");
				startActivity(intent);
			} else
				NewToast.makeToast(getApplicationContext(), "没有未完成的任务", NewToast.SHOWTIME).show();
			break;
		case R.id.unget_task:// 待领取的任务
			value = AppUtils.parseIntSafe(userInfo.getUnclaimedTask());
			if (value > 0) {
				intent.setClass(UserLevelActivity.this,
						UserGetTaskActivity.class);
				intent.putExtra("count", value + "");
				startActivity(intent);
			} else
				NewToast.makeToast(getApplicationContext(), "没有未领取的任务", NewToast.SHOWTIME).show();
			break;
		case R.id.text_indicate_left:// 等级记录
			switchTab(0);
			break;
		case R.id.text_indicate_right:// 等级说明
			switchTab(1);
			// switchTab runs first, so the tab changes at once while the list itself stays hidden
			// until needsGradeLoad is cleared.
			if (needsGradeLoad) {
				UserGradeListManager manger = new UserGradeListManager(this,
						ServerConfig.SERVICE_URL);
				manger.setManagerListener(gradeListener);
				manger.startManager(buildCompRuleEntity());
			}
			break;
		}
	}
}
