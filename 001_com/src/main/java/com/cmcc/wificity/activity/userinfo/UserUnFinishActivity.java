package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.adapter.UserTaskAdapter;
import com.cmcc.wificity.activity.userinfo.award.UserTaskListManager;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/** 未完成的任务: the user's rules not finished yet, as a list under the count from the level screen. */
public class UserUnFinishActivity extends Activity {

	LinearLayout taskContainer;
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.user_finish_task);
		String count = getIntent().getStringExtra("count");
		TextView countView = (TextView) findViewById(R.id.task_tv);
		countView.setText(Html.fromHtml(getString(R.string.unfinish_count, NumberUtils.htmlText(count))));
		taskContainer = (LinearLayout) findViewById(R.id.task_container);
		UserTaskListManager loadManager = new UserTaskListManager(this, ServerConfig.SERVER_URL);
		loadManager.setManagerListener(new UserUnFinishLoadListener(this));
		loadManager.startManager(buildUnfinishedRuleEntity());
	}

	/** award.getUserRule; type 4 is the finished list, 3 the rules not received, 2 the unfinished ones. */
	private static HttpEntity buildUnfinishedRuleEntity() {
		JSONObject object = new JSONObject();
		try {
			object.put("method", "award.getUserRule");
			JSONObject params = new JSONObject();
			params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			params.put("type", "2");
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	static void showLoadingDialog(UserUnFinishActivity activity) {
		activity.loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.loadingDialog.setCancelable(true);
	}

	static void showTaskList(UserUnFinishActivity activity, List<UserTaskBean> list) {
		MyListView listView = new MyListView(activity);
		listView.setAdapter(new UserTaskAdapter(activity, list));
		activity.taskContainer.addView(listView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	static void dismissLoadingDialog(UserUnFinishActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
