/*
 * Shows the step list of one category in an expandable list. onCreate reads category_id and
 * parent_name from the intent, and if either is empty it shows a toast and closes. Otherwise it
 * posts an encrypted getGoverCategoryStep request whose answer reaches ShiMingDetailCallback, and
 * bindStepList fills the list with a StepExpandableAdapter. onResume invalidates that adapter once
 * one exists.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.adapter.StepExpandableAdapter;
import com.cmcc.wificity.guide.bean.GoverCategoryBean;
import com.cmcc.wificity.guide.request.GoverCategoryStepRequest;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.guide.util.StringUtil2;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cylalix.afinal.callback.RequestCallback;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 市民下面的办事流程图
 */
public class ShiMingDetailActivity extends BaseActivity {
	Activity hostActivity;
	StepExpandableAdapter categoryAdapter;
	ExpandableListView categoryExpandList;
	private GuideTitleView titleView;
	private String categoryId;
	private String parentName;

	/**
	 * 显示流程图列表，默认展开第一组
	 */
	static void bindStepList(ShiMingDetailActivity activity, List list) {
		// Each call builds a new adapter, which replaces any earlier one, and removes the group
		// indicator.
		activity.categoryAdapter = new StepExpandableAdapter(activity.hostActivity, list);
		activity.categoryExpandList.setAdapter(activity.categoryAdapter);
		activity.categoryExpandList.setGroupIndicator(null);
		// The first group is expanded only when at least one exists, because an empty list has no
		// group 0.
		if (list != null && list.size() > 0) {
			activity.categoryExpandList.expandGroup(0);
		}
	}

	/**
	 * 市民分类项流程图内容请求
	 */
	private void requestCategorySteps() {
		String URI = "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action";
		GoverCategoryStepRequest request = new GoverCategoryStepRequest(
				hostActivity, URI);

		// 请求的主体
		JSONObject requestBody = new JSONObject();
		StringEntity entity = null;
		try {
			// This body carries only the service name, access fields and category id; unlike the
			// category request, it has no area or paging fields.
			requestBody.put("service_name", "getGoverCategoryStep");
			requestBody.put("accessType", "01");
			requestBody.put("userId", "");
			requestBody.put("token", "");
			requestBody.put("category_id", categoryId);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 加密
		String encryptedContent;
		try {
			// The JSON text is encrypted with Des.encrypt before being wrapped as a UTF-8 string
			// entity.
			encryptedContent = Des.encrypt(requestBody
					.toString(), "YOUR_ENCRYPTION_KEY");
			// If encryption throws, entity stays null and is still passed to startManager.
			entity = new StringEntity(encryptedContent, HTTP.UTF_8);

		} catch (Exception e) {
			e.printStackTrace();
		}

		request.b = categoryStepCallback;
		request.startManager(entity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_shimin_detail);
		ActivityCollector.activities.add(this);
		hostActivity = getActivity();
		categoryExpandList = (ExpandableListView) findViewById(R.id.guide_shimin_detail_list);
		titleView = (GuideTitleView) findViewById(R.id.titleView);
		
		Intent startIntent = getIntent();
		parentName = startIntent.getStringExtra("parent_name");
		categoryId = startIntent.getStringExtra("category_id");
		// The title is set before validation, so a null name reaches setText before the activity
		// closes.
		titleView.getDetailTextView().setText(parentName);
		// finish() does not end this method by itself, so it returns right after.
		if (StringUtil2.isEmpty(categoryId) || StringUtil2.isEmpty(parentName)) {
			Toast.makeText(hostActivity, "数据错误", Toast.LENGTH_SHORT).show();
			this.finish();
			return;
		}
		
		requestCategorySteps();
		LocalPageCountUtil.sendLocalPage(getActivity(), "AP500000000000011404",
				LocalPageCountUtil.getUrlData(getActivity().getClass().getName(), "", "办事指南流程图详情界面"));
	}

	@Override
	public void onDestroy() {
		ActivityCollector.activities.remove(this);
		super.onDestroy();
	}

	/**
	 * Built when the activity is constructed, so it exists before requestCategorySteps assigns it
	 * to request.b.
	 */
	private com.cylalix.afinal.a.d<List<GoverCategoryBean>> categoryStepCallback = new ShiMingDetailCallback(this);

	@Override
	public void onResume() {
		super.onResume();
		// The adapter stays null until the first answer is bound. Invalidating it makes the list
		// rebuild its rows each time the screen resumes.
		if (categoryAdapter != null) {
			categoryAdapter.notifyDataSetInvalidated();
		}
	}
}
