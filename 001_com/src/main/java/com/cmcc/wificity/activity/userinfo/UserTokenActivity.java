package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.adapter.UserTokenAdapter;
import com.cmcc.wificity.activity.userinfo.award.UserTokenListManager;
import com.cmcc.wificity.activity.userinfo.bean.UserTokenBean;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/** 城门令牌: the tokens the user got, as a list under the count from the level screen. */
public class UserTokenActivity extends Activity {

	LinearLayout tokenContainer;
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.user_finish_task);
		String count = getIntent().getStringExtra("count");
		TextView countView = (TextView) findViewById(R.id.task_tv);
		countView.setText(Html.fromHtml(getString(R.string.token_count, NumberUtils.htmlText(count))));
		tokenContainer = (LinearLayout) findViewById(R.id.task_container);
		UserTokenListManager loadManager = new UserTokenListManager(this, ServerConfig.SERVER_URL);
		loadManager.setManagerListener(new UserTokenLoadListener(this));
		loadManager.startManager(buildTokenListEntity());
	}

	private static HttpEntity buildTokenListEntity() {
		JSONObject object = new JSONObject();
		try {
			object.put("method", "award.getUserToken");
			JSONObject params = new JSONObject();
			params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	static void showLoadingDialog(UserTokenActivity activity) {
		activity.loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.loadingDialog.setCancelable(true);
	}

	final void showTokenList(List<UserTokenBean> list) {
		MyListView listView = new MyListView(this);
		listView.setAdapter(new UserTokenAdapter(this, list));
		tokenContainer.addView(listView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	static void dismissLoadingDialog(UserTokenActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
