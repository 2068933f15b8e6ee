/*
 * Shows the user's completed tasks grouped into one table per rule type. onCreate fills the count
 * header from the "count" extra, then loadTaskList posts an award.getUserRule request of type "4"
 * through UserTaskListManager, whose result goes to UserFinishLoadListener. The static helpers
 * take the activity as an argument and work on its package-visible fields: showLoadingDialog and
 * dismissLoadingDialog manage loadingDialog, and showTaskTables builds the tables into
 * taskContainer, with filterByRuleType picking each table's rows. taskContainer is set in
 * onCreate, and showTaskTables needs it in place before it runs.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.award.UserTaskListManager;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.activity.userinfo.adapter.UserFinishAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.views.uitable.UITableView;
import com.cmcc.wificity.views.uitable.model.BasicItem;
import com.cmcc.wificity.views.uitable.model.ViewItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFinishActivity extends Activity {
	
	/** 完成任务list **/
	LinearLayout taskContainer;
	/**
	 * Reassigned for every table that showTaskTables builds, so after it returns this field and
	 * adapter refer only to the last table's list.
	 */
	MyListView listView;
	UserFinishAdapter adapter;
	private TextView countView;
	/**
	 * Null until showLoadingDialog runs, which is why dismissLoadingDialog checks for null.
	 */
	ProgressDialog loadingDialog;

	/**
	 * Created with the field initializers, so it already exists when onCreate calls loadTaskList.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<UserTaskBean>> loadListener = new UserFinishLoadListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.user_finish_task);
		// Null if the extra is missing; it is passed to NumberUtils.htmlText unchanged.
		String count = getIntent().getStringExtra("count");
		countView = (TextView) findViewById(R.id.task_tv);
		countView.setText(Html.fromHtml(getString(R.string.finish_count, NumberUtils.htmlText(count))));
		taskContainer = (LinearLayout) findViewById(R.id.task_container);
		loadTaskList();
	}
	
	@SuppressWarnings("unchecked")
	private void loadTaskList() {
		UserTaskListManager loadManager = new UserTaskListManager(this, ServerConfig.SERVER_URL);
		loadManager.setManagerListener(loadListener);
		// The entity is null if building it failed, and it is still passed on.
		loadManager.startManager(buildFinishedRuleEntity());
	}

	/**
	 * Builds the body {"method":"award.getUserRule","params":{"tokenId":…,"type":"4"}} as UTF-8
	 * text, taking tokenId from the stored usertokenId setting. If JSON building or the charset
	 * fails, it prints the stack trace and returns null.
	 */
	private static HttpEntity buildFinishedRuleEntity() {
		JSONObject object = new JSONObject();
		try {
			object.put("method", "award.getUserRule");
			JSONObject params = new JSONObject();
			params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			params.put("type", "4");
			object.put("params", params);
			return new StringEntity(object.toString(), "UTF-8");
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e2) {
			e2.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 过滤数据
	 */
	static List<UserTaskBean> filterByRuleType(List<UserTaskBean> list, String type) {
		// Keeps the tasks whose rule type equals type, in input order; duplicate tasks stay.
		List<UserTaskBean> filter_list = new ArrayList<UserTaskBean>();
		for(UserTaskBean task : list) {
			if(type.equals(task.getRuleType()))
				filter_list.add(task);
		}
		// 添加表头
		UserTaskBean bean = new UserTaskBean();
		bean.setTask("任务名称");
		bean.setCreateTime("完成时间");
		bean.setReward("获得奖励");
		// The column-title row goes at index 0, so the result has one more entry than the matches:
		// two matching tasks give three rows, header first.
		filter_list.add(0, bean);
		return filter_list;
	}

	static void showLoadingDialog(UserFinishActivity activity) {
		// ProgressDialog.show creates and displays the dialog, and setCancelable lets the back key
		// close it.
		activity.loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.loadingDialog.setCancelable(true);
		activity.loadingDialog.show();
	}

	/**
	 * 按规则类型分组，每种类型显示一个表格
	 */
	static void showTaskTables(UserFinishActivity activity, List<UserTaskBean> list) {
		// Collects distinct rule types in order of first appearance. For example, types
		// "2","5","2" give ["2","5"], so two tables are built, 应用任务 then 趣味任务.
		List<String> ruleTypes = new ArrayList<String>();
		for(UserTaskBean task : list) {
			String ruleType = task.getRuleType();
			if(!ruleTypes.contains(ruleType))
				ruleTypes.add(ruleType);
		}
		for(int i = 0; i < ruleTypes.size(); i++) {
			String ruleType = ruleTypes.get(i);
			UITableView tableView = new UITableView(activity);
			String title;
			// Types 0 to 5 each have a title; any other parsed value gets the same title as 0.
			switch(AppUtils.parseIntSafe(ruleType)) {
			case 0:
				title = "系统默认";
				break;
			case 1:
				title = "用户领取";
				break;
			case 2:
				title = "应用任务";
				break;
			case 3:
				title = "商家任务";
				break;
			case 4:
				title = "用户自定义任务";
				break;
			case 5:
				title = "趣味任务";
				break;
			default:
				title = "系统默认";
				break;
			}
			tableView.addBasicItem(new BasicItem(title, "", false));
			LinearLayout itemLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.user_finish_item, null);
			activity.listView = (MyListView) itemLayout.findViewById(R.id.mlistview);
			// Each table filters the whole list again, so its rows are the tasks of this type
			// under a header row.
			List<UserTaskBean> filterList = filterByRuleType(list, ruleType);
			activity.adapter = new UserFinishAdapter(activity, filterList);
			activity.listView.setAdapter(activity.adapter);
			ViewItem viewItem = new ViewItem(itemLayout);
			// The embedded list row does not act as a clickable table item.
			viewItem.setClickable(false);
			tableView.addViewItem(viewItem);
			// commit runs after both items are added, and then the table is appended to
			// taskContainer at full width and as tall as its content.
			tableView.commit();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			activity.taskContainer.addView(tableView, params);
		}
	}

	static void dismissLoadingDialog(UserFinishActivity activity) {
		// Does nothing when no dialog was ever shown or it is already closed.
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
	
}
