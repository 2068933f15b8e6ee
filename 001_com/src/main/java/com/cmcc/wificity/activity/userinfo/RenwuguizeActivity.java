package com.cmcc.wificity.activity.userinfo;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.userinfo.adapter.RuleAdapter;
import com.cmcc.wificity.activity.userinfo.award.RuleListManager;
import com.cmcc.wificity.activity.userinfo.bean.RuleBean;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Task-rules screen: the tasks that earn tokens and what each gives (award.getCompRule), shown by
 * RuleAdapter; RenwuguizeListener reports the load.
 */
public class RenwuguizeActivity extends WicityBaseCommenActivity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jilitixi_list);
		((TitleView) findViewById(R.id.title)).setTilte("任务规则");
		listView = (ListView) findViewById(R.id.jilitixi_listview);
		RuleListManager manager = new RuleListManager(this, ServerConfig.serverUrl);
		manager.setManagerListener(new RenwuguizeListener(this));
		try {
			JSONObject params = new JSONObject();
			params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			JSONObject json = new JSONObject();
			json.put("method", "award.getCompRule");
			json.put("params", params);
			manager.startManager(new StringEntity(json.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A null list (no answer) leaves the screen empty. */
	static void showRules(RenwuguizeActivity activity, List<RuleBean> rules) {
		if (rules != null) {
			activity.listView.setAdapter(new RuleAdapter(activity, rules));
		}
	}

	void showProgress() {
		showLoading(getString(R.string.loading_message));
	}
}
