/*
 * Shows the child categories of one parent category in a grid. The parent's id and name come from
 * the intent. With an id present it posts an encrypted getGoverCategory request whose answer goes
 * to ShiMingCallback; without one it only shows a toast. Tapping a cell reads that cell's title
 * and subtitle and opens ShiMingDetailActivity with them as parent_name and category_id.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.GoverIndexBean;
import com.cmcc.wificity.guide.request.GoverCategoryRequest;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.guide.view.GuideGridView;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.afinal.callback.RequestCallback;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指南 市民界面
 */
public class ShiMingActivity extends BaseActivity implements OnItemClickListener{
	GuideGridView categoryGrid;
	Activity hostActivity;
	private GuideTitleView titleView;
	/**
	 * The "" defaults are overwritten in onCreate by getStringExtra, which can store null, so both
	 * null and empty are checked there.
	 */
	private String categoryId = "";
	private String parentName = "";

	/**
	 * 申请父节点类名请求
	 */
	private void requestCategories() {
		String URI = "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action";
		GoverCategoryRequest request = new GoverCategoryRequest(
				hostActivity, URI);

		// 请求的主体
		JSONObject requestBody = new JSONObject();
		StringEntity entity = null;
		try {
			// The body asks for the children of categoryId in area 1, page 1, up to 30 entries.
			requestBody.put("service_name", "getGoverCategory");
			requestBody.put("accessType", "01");
			requestBody.put("userId", "");
			requestBody.put("token", "");
			requestBody.put("area_id", "1");
			requestBody.put("category_id", categoryId);
			requestBody.put("pageNum", "1");
			requestBody.put("pageCount", "30");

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

		// The callback is set before startManager, so onStart and the result reach the callback.
		request.b = goverIndexCallback;
		request.startManager(entity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_category_grid);
		ActivityCollector.activities.add(this);
		hostActivity = getActivity();
		titleView = (GuideTitleView) findViewById(R.id.titleView);
		categoryGrid = (GuideGridView) findViewById(R.id.categoryGrid);
		categoryGrid.setOnItemClickListener(this);
		Intent startIntent = getIntent();
		categoryId = startIntent.getStringExtra("category_id");
		parentName = startIntent.getStringExtra("parent_name");
		// The title is set only for a non-empty name; otherwise the layout's own title text stays.
		if (parentName != null && !"".equals(parentName)) {
			titleView.getDetailTextView().setText(parentName);
		}
		// A null or empty id skips the request, so the grid stays empty and only the toast
		// appears.
		if (categoryId != null && !"".equals(categoryId)) {
			requestCategories();
		} else {
			Toast.makeText(hostActivity, "parent_id为空", Toast.LENGTH_SHORT).show();
		}

		LocalPageCountUtil.sendLocalPage(getActivity(), "AP500000000000011404",
				LocalPageCountUtil.getUrlData(getActivity().getClass().getName(), "", "办事指南市民--企业点进去界面"));
	}

	@Override
	public void onDestroy() {
		ActivityCollector.activities.remove(this);
		super.onDestroy();
	}

	/**
	 * Built when the activity is constructed, so it already exists when onCreate calls
	 * requestCategories and assigns it to request.b.
	 */
	private com.cylalix.afinal.a.d<GoverIndexBean> goverIndexCallback = new ShiMingCallback(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The subtitle text carries the category id and the title text carries the name, which is
		// how the tapped cell's data is recovered.
		TextView categoryIdView = (TextView)view.findViewById(R.id.ywly_item_subtitle);
		TextView parentNameView = (TextView)view.findViewById(R.id.ywly_item_title);
		
		Intent intent = new Intent(hostActivity, ShiMingDetailActivity.class);
		intent.putExtra("parent_name", parentNameView.getText().toString());
		intent.putExtra("category_id", categoryIdView.getText().toString());
		// The detail screen is started through the ProxyActivity proxy for hostActivity, not by
		// calling startActivity on this activity.
		ProxyActivity.getProxy(hostActivity).startActivity(intent);
	}
}
