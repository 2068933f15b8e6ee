package com.cmcc.wificity.violation.top;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.rank.RankListItemBean;
import com.cmcc.wificity.violation.rank.RankLoadManager;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.weizhangchaxun.manager.RankDetailManager;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hot spots around the user: the map centred on the user's position, and below it a pager with
 * the list of nearby sections (cos_get_section_stat, as the ranking) and a section's detail.
 */
public class TopMapModelActivity extends ViolationBaseActivity implements MapActionListener {

	ViewPager pager;
	MapListView listPage;
	MapDetailView detailPage;
	ViolationDetailTopView topDetailView;
	LocationClient locationClient;
	private MapView mapView;
	private ItemizedOverlay<OverlayItem> sectionOverlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_top_map_model);
		topDetailView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		topDetailView.setComTitle("违章热点");
		mapView = (MapView) findViewById(R.id.mapview);
		sectionOverlay = new ItemizedOverlay<OverlayItem>(getResources().getDrawable(R.drawable.parking_myloc_icon), mapView);
		mapView.getOverlays().add(sectionOverlay);
		listPage = new MapListView(this);
		detailPage = new MapDetailView(this);
		listPage.setOnMapListViewClickListener(this);
		detailPage.setOnMapListViewClickListener(this);
		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new PagesAdapter());
		findViewById(R.id.btn_location).setOnClickListener(new LocationClickListener(this));
		location();
	}

	/** Asks for the user's position; LocationReceiver takes the first usable fix. */
	final void location() {
		if (locationClient == null) {
			setLocation(new LocationClient(getApplicationContext()));
			locationClient.registerLocationListener(new LocationReceiver(this));
		}
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
		locationClient.requestLocation();
	}

	final void setLocation(LocationClient client) {
		locationClient = client;
	}

	final void animateTo(GeoPoint point) {
		mapView.getController().animateTo(point);
	}

	final void showToast(String message) {
		NewToast.makeToast(this, message, NewToast.SHOWTIME).show();
	}

	/** One marker a section on the map. */
	final void showRankItems(List<RankListItemBean> items) {
		sectionOverlay.removeAll();
		if (items != null) {
			for (RankListItemBean bean : items) {
				sectionOverlay.addItem(new OverlayItem(new GeoPoint((int) (bean.getLatitude() * 1E6),
						(int) (bean.getLongitude() * 1E6)), bean.getSection(), bean.getCount() + ""));
			}
		}
		mapView.refresh();
	}

	/** The sections with violations near address. */
	final void requestNearbyStat(String address) {
		JSONObject params = new JSONObject();
		try {
			params.put("address", address);
			params.put("pageNum", "1");
			params.put("pageCount", "20");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RankLoadManager manager = new RankLoadManager(this, proxyUrl());
		manager.setManagerListener(new RankListLoadListener(this, address));
		manager.startManager(entity(params));
	}

	@Override
	public void onItemClick(int position, RankListItemBean bean) {
		JSONObject params = new JSONObject();
		try {
			params.put("section", bean.getSection());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RankDetailManager manager = new RankDetailManager(this, proxyUrl());
		manager.setManagerListener(new RankDetailLoadListener(this, bean));
		manager.startManager(entity(params));
	}

	@Override
	public void onBack() {
		pager.setCurrentItem(0);
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	private static StringEntity entity(JSONObject params) {
		JSONObject all = new JSONObject();
		try {
			all.put("serviceName", "cos_get_section_stat");
			all.put("callType", "001");
			all.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new StringEntity(DesBase64Tool.encryptWithKey(all.toString(), "YOUR_KEY"), "utf-8");
	}

	private static String proxyUrl() {
		return "http://203.0.113.10:8899/cos/service/proxy?t=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "null");
	}

	private final class PagesAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = position == 0 ? listPage : detailPage;
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
