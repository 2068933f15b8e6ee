/*
 * Lists traffic-violation window categories and opens a map of nearby windows. onCreate reads the
 * stored phone number and shows the header. It then posts a form request for the top-level
 * categories and hands the reply to ViolationWindowLoadListener. loadNearbyWindows sends the
 * current coordinates in a second request handled by ViolationWindowDataListener. showNearbyMap
 * passes violationList to ViolationWinMapActivity with isNearly set. Location tracking starts in
 * onResume and stops in onDestroy, so the coordinates sent are the latest known fix.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.lotteryticket.preference.LotteryPreferenceManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.location.LocationHelper;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationTitle;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWinDetailBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationWindowManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationWinDetailManager;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 交通违法处理窗口
 *
 */
public class ViolationWindowActivity extends ViolationBaseActivity {
	Context context;
	ListView listView;
	TextView noDataText;
	ViolationWindowAdapter adapter;
	private ViolationDetailTopView topView;
	private String phone;
	/**
	 * Passed as is to the map screen. It is a Serializable ArrayList to start with, which the cast
	 * in showNearbyMap needs.
	 */
	List<ViolationWinDetailBean> violationList = new ArrayList<ViolationWinDetailBean>();

	String serverUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action";

	/**
	 * 查询附近的处理窗口
	 */
	void loadNearbyWindows() {
		// Uses the same server URL as the category request. Only the form parameters choose the
		// method, here getContentNear.
		ViolationWinDetailManager request = new ViolationWinDetailManager(context,
				serverUrl);
		request.setManagerListener(new ViolationWindowDataListener(this));
		request.startManager(buildNearbyParams());
	}

	private HttpEntity buildCategoryParams() {
		// Stays null only if the encoding is rejected. Java requires "utf-8" support, so a form
		// entity is returned.
		HttpEntity entity = null;
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		nvps.add(new BasicNameValuePair("phoneNumber",
				phone));
		nvps.add(new BasicNameValuePair("serverName", "weizhangTicket"));
		nvps.add(new BasicNameValuePair("methodName", "queryCateory"));
		// parentId "0" asks for the top-level categories.
		nvps.add(new BasicNameValuePair("parentId", "0"));

		try {
			entity = new UrlEncodedFormEntity(nvps, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	final HttpEntity buildNearbyParams() {
		HttpEntity entity = null;
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();

		nvps.add(new BasicNameValuePair("phoneNumber",
				phone));
		nvps.add(new BasicNameValuePair("serverName", "weizhangTicket"));
		nvps.add(new BasicNameValuePair("methodName", "getContentNear"));
		// Uses the values LocationHelper holds at call time. These are only as fresh as the
		// updates started in onResume.
		nvps.add(new BasicNameValuePair("longitude", String
				.valueOf(LocationHelper.longitude)));
		nvps.add(new BasicNameValuePair("latitude", String
				.valueOf(LocationHelper.latitude)));
		nvps.add(new BasicNameValuePair("distance", "100000"));
		try {
			entity = new UrlEncodedFormEntity(nvps, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 在地图上显示附近的处理窗口
	 */
	void showNearbyMap() {
		// isNearly makes the map centre on the user first, and isDetail false makes it title each
		// window by its category.
		Intent intent = new Intent(context, ViolationWinMapActivity.class);
		intent.putExtra("vioWinList", (Serializable) violationList);
		intent.putExtra("isNearly", true);
		intent.putExtra("isDetail", false);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_window_activity);

		context = this;
		LotteryPreferenceManager.init(this);
		// The phone number is read once here and then sent with both requests.
		phone = LotteryPreferenceManager.getString("phone");
		ViolationTitle title = (ViolationTitle) findViewById(R.id.violation_title);
		listView = (ListView) findViewById(R.id.listview);
		noDataText = (TextView) findViewById(R.id.layout_nodata);
		topView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		topView.setComTitle("全市交通违法处理窗口");
		topView.setComTitleSize(25);
		topView.setLeftImage(R.drawable.violation_window_top);

		title.setWindowRightVisable(View.VISIBLE);
		// Presumably leads to the nearby-window search, though ViolationWindowClickListener is not
		// shown here.
		title.setOnwinRightListener(new ViolationWindowClickListener(this));

		ViolationWindowManager request = new ViolationWindowManager(context,
				serverUrl);
		request.setManagerListener(new ViolationWindowLoadListener(
				ViolationWindowActivity.this));
		// Sent as soon as the screen is created. The adapter is set up by the load listener, not
		// here.
		request.startManager(buildCategoryParams());
		LocalPageCountUtil.sendLocalPage(this, PageCodes.currentPageType,
				LocalPageCountUtil.getUrlData(getClass().getName(), "",
						"违章违法处理窗口"));
	}

	final class ViolationWindowAdapter extends
			ArrayAdapter<ViolationWindowBean> {
		/** The screen this belongs to, as its listeners reach it. */
		final ViolationWindowActivity activity = ViolationWindowActivity.this;
		private LayoutInflater inflater;

		public ViolationWindowAdapter(Context context,
				List<ViolationWindowBean> resource) {
			super(context, 0, resource);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final View getView(int position, View view, ViewGroup arg2) {
			ViolationWindowBean bean = getItem(position);
			ViewHolder holder = null;
			if (view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(
						R.layout.violation_window_list_item, null);

				holder.titleText = (TextView) view
						.findViewById(R.id.window_list_text);
				holder.arrowImage = (ImageView) view
						.findViewById(R.id.window_right_image);


				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.titleText.setText(bean.getCATEGORY_NAME());
			holder.arrowImage
					.setOnClickListener(new ViolationWindowItemClickListener(
							this));
			view.setOnClickListener(new ViolationWindowItemListener(this, bean));
			return view;
		}

		final class ViewHolder {
			TextView titleText;
			ImageView arrowImage;
		}
	}

	@Override
	protected void onDestroy() {
		// Paired with startLocation in onResume.
		LocationHelper.stopLocation();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		LocationHelper.startLocation(this);
		super.onResume();
	}
}
