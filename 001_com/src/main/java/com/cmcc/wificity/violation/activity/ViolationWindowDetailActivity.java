/*
 * Shows the violation-handling windows of one category. onCreate reads the name and categoryId
 * from the Intent, posts a queryContent form to serverUrl through ViolationWinDetailManager, and
 * sends the answer to ViolationWindowDetailDataListener. requestNearby sends a getContentNear form
 * with LocationHelper's current coordinates, and openNearbyMap passes nearbyList to
 * ViolationWinMapActivity. Location updates run from onResume until onDestroy.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.lotteryticket.preference.LotteryPreferenceManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.location.LocationHelper;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationTitle;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationWinDetailManager;
import com.cylalix.wicity.core.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 违章处理窗口详情
 */
public class ViolationWindowDetailActivity extends ViolationBaseActivity {
	Context context;
	TextView noDataView;
	ListView listView;
	private ViolationDetailTopView topView;
	String violationName;
	WinDetailAdapter adapter;
	List<ViolationWinDetailBean> violationList = new ArrayList<ViolationWinDetailBean>();
	List<ViolationWinDetailBean> detailList = new ArrayList<ViolationWinDetailBean>();
	private String categoryId;
	private String phone;
	/**
	 * Sent to the map by openNearbyMap; it starts empty, so the map receives an empty list until
	 * something fills it.
	 */
	List<ViolationWinDetailBean> nearbyList=new ArrayList<ViolationWinDetailBean>();
	/**
	 * Endpoint that both form requests are posted to; the serverName and methodName parameters in
	 * each body select the operation.
	 */
	String serverUrl= "http://203.0.113.10:8080/cityHTTPServer/externalAction!external.action";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_window_detail_activity);
		context=this;
		LotteryPreferenceManager.init(ViolationWindowDetailActivity.this);
		// The stored phone number goes into every request as phoneNumber; the preference manager
		// is initialised with this activity before it is read.
		phone=LotteryPreferenceManager.getString("phone");
		Intent intent = this.getIntent();
		if (getIntent() != null) {
			violationName = intent.getStringExtra("name");
			categoryId = intent.getStringExtra("categoryId");
			// Both extras are required; if either is missing or blank, a toast is shown and
			// finish() is called.
			if(StringUtil.isNullOrWhitespaces(categoryId)||StringUtil.isNullOrWhitespaces(violationName)){
				NewToast.makeToast(ViolationWindowDetailActivity.this, "参数丢失!", NewToast.SHOWTIME).show();
				finish();
			}
		}
		ViolationTitle title = (ViolationTitle) findViewById(R.id.violation_title);
		listView = (ListView) findViewById(R.id.listview);
		noDataView = (TextView) findViewById(R.id.layout_nodata);
		topView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		topView.setComTitle(violationName);
		topView.setComTitleSize(25);
		topView.setLeftImage(R.drawable.violation_window_top);
		title.setWindowRightVisable(View.VISIBLE);
		// The title's right-side window button is made visible and its clicks are handled by
		// ViolationWindowDetailClickListener.
		title.setOnwinRightListener(new ViolationWindowDetailClickListener(this));
		// The category query starts once the views are found, with
		// ViolationWindowDetailDataListener receiving its callbacks.
		ViolationWinDetailManager manager = new ViolationWinDetailManager(context,serverUrl);
		manager.setManagerListener(new ViolationWindowDetailDataListener(this));
		manager.startManager(buildDetailParams());
		LocalPageCountUtil.sendLocalPage(ViolationWindowDetailActivity.this, PageCodes.VIOLATION_WINDOW_DETAIL,LocalPageCountUtil.getUrlData(this.getClass().getName(),
				"","违章违法处理窗口详情"));
	}
	/**
	 * List adapter for the windows. Passing resource id 0 to super works because getView inflates
	 * every row itself.
	 */
	final class WinDetailAdapter extends ArrayAdapter<ViolationWinDetailBean>{
		private LayoutInflater inflater;
		Context context;
		/** The screen this adapter belongs to, as its row listeners reach it. */
		final ViolationWindowDetailActivity activity = ViolationWindowDetailActivity.this;
		public WinDetailAdapter(Context context, List<ViolationWinDetailBean> objects) {
			super(context, 0, objects);
			this.context=context;
			inflater=LayoutInflater.from(context);
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			final ViolationWinDetailBean itemBean=getItem(position);
			final ViewHolder holder;
			// A row is inflated only when no recycled view is offered; the ViewHolder stored as
			// its tag saves repeated findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.violation_win_detail_list_item, null);
				holder.contentNameView=(TextView) convertView.findViewById(R.id.text1);
				holder.addressView=(TextView) convertView.findViewById(R.id.text2);
				holder.phoneView=(TextView) convertView.findViewById(R.id.text3);
				holder.detailLayout=(LinearLayout) convertView.findViewById(R.id.layout_gotodetail);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.contentNameView.setText(itemBean.getCONTENT_NAME());
			holder.addressView.setText(itemBean.getADDRESS());
			holder.phoneView.setText(itemBean.getPHONE());
			// Listeners are set again on every bind, including recycled rows, so each one refers
			// to this position's bean rather than the row's earlier item.
			holder.addressView.setOnClickListener(new ViolationWinDetailMapListener(this,itemBean));
			holder.phoneView.setOnClickListener(new ViolationWinDetailCallListener(this,itemBean));
			holder.detailLayout.setOnClickListener(new ViolationWinDetailNavListener(this,itemBean));
			return convertView;
		}
		final class ViewHolder {
			TextView contentNameView,addressView,phoneView;
			LinearLayout detailLayout;
		}
	}
	
	/**
	 * Builds the UTF-8 form body for the category query; it returns null only if the encoding is
	 * refused.
	 */
	private HttpEntity buildDetailParams() {
		HttpEntity entity = null;
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phoneNumber", phone));
		params.add(new BasicNameValuePair("serverName", "weizhangTicket"));
		params.add(new BasicNameValuePair("methodName", "queryContent"));
		params.add(new BasicNameValuePair("categoryId", categoryId));
		try {
			entity = new UrlEncodedFormEntity(params,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	/**
	 * Form body for the nearby query. It uses the coordinates LocationHelper holds at call time
	 * and a fixed distance value of 100000.
	 */
	final HttpEntity buildNearbyParams() {
		HttpEntity entity = null;
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phoneNumber", phone));
		params.add(new BasicNameValuePair("serverName", "weizhangTicket"));
		params.add(new BasicNameValuePair("methodName", "getContentNear"));
		params.add(new BasicNameValuePair("longitude", String.valueOf(LocationHelper.longitude)));
		params.add(new BasicNameValuePair("latitude", String.valueOf(LocationHelper.latitude)));
		params.add(new BasicNameValuePair("distance", "100000"));
		try {
			entity = new UrlEncodedFormEntity(params,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	// 请求当前位置附近的处理窗口
	static void requestNearby(ViolationWindowDetailActivity activity) {
		// A new manager is created for each call, with ViolationWindowDetailLoadListener in place
		// of the data listener used for the category query.
		ViolationWinDetailManager manager = new ViolationWinDetailManager(activity.context,activity.serverUrl);
		manager.setManagerListener(new ViolationWindowDetailLoadListener(activity));
		manager.startManager(activity.buildNearbyParams());
	}
	// 在地图上显示附近的处理窗口
	static void openNearbyMap(ViolationWindowDetailActivity activity) {
		Intent intent = new Intent(activity.context, ViolationWinMapActivity.class);
		// nearbyList is sent as it is at call time, together with isNearly true and isDetail
		// false.
		intent.putExtra("vioWinList", (Serializable) activity.nearbyList);
		intent.putExtra("isNearly", true);
		intent.putExtra("isDetail", false);
		activity.startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		// Location starts in onResume but stops only here, so updates continue while the screen is
		// paused.
		LocationHelper.stopLocation();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		LocationHelper.startLocation(this);
		super.onResume();
	}
}
