package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.model.Shop;
import com.obvalin.wifipre.xml.GetAdvanceSearchResult;

import java.util.ArrayList;

/**
 * Shops on the map, ten to a page. pageType 0 shows the one shop of a coupon ("shop"); pageType 1
 * shows a search's shops ("shopsList") and fetches the next ones with the same "searchParameter".
 */
public class PreMapActivity extends BaseActivity implements View.OnClickListener {

	private static final int PAGE_SIZE = 10;

	final Handler handler = new PreMapHandler(this);
	ProgressDialog progressDialog;
	MapView mapView;
	View popupView, titleView, loadMoreView;
	GetAdvanceSearchResult request;
	final ArrayList<Shop> shops = new ArrayList<Shop>();
	int pageIndex;
	private boolean loadMoreEnabled = true;
	private View previousView;
	private ItemizedOverlay<OverlayItem> shopOverlay;
	private PreMapLocationListener locationListener;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_pre_map);
		mapView = (MapView) findViewById(R.id.bmap_pre_map);
		previousView = findViewById(R.id.imgPreviousPage_predetermine_pre_map);
		loadMoreView = findViewById(R.id.imgNextPage_predetermine_pre_map);
		previousView.setOnClickListener(this);
		loadMoreView.setOnClickListener(this);
		shopOverlay = new ItemizedOverlay<OverlayItem>(null, mapView);
		mapView.getOverlays().add(shopOverlay);

		Intent intent = getIntent();
		mapView.getController().setCenter(new GeoPoint((int) (intent.getFloatExtra("lat", 0) * 1E6),
				(int) (intent.getFloatExtra("lng", 0) * 1E6)));
		if (intent.getIntExtra("pageType", 0) == 0) {
			shops.add((Shop) intent.getSerializableExtra("shop"));
			setLoadMoreEnabled(false);
		} else {
			shops.addAll((ArrayList<Shop>) intent.getSerializableExtra("shopsList"));
			request = new GetAdvanceSearchResult(handler, "/info/search/json");
			request.setSearchParameter((SearchParameter) intent.getSerializableExtra("searchParameter"));
		}
		showShops(0, PAGE_SIZE);

		if (BaiduMapHelper.initMap()) {
			locationListener = new PreMapLocationListener(this);
			BaiduMapHelper.locationClient.registerLocationListener(locationListener);
			BaiduMapHelper.locationClient.start();
		}
	}

	/** Puts page {@code page} of the shops on the map and shows the paging buttons that apply. */
	final void showShops(int page, int count) {
		shopOverlay.removeAll();
		for (int i = page * count; i < shops.size() && i < (page + 1) * count; i++) {
			Shop shop = shops.get(i);
			if (shop.lat != null && shop.lng != null) {
				shopOverlay.addItem(new OverlayItem(shop.deviation(), shop.name, shop.address));
			}
		}
		previousView.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
		loadMoreView.setVisibility(shops.size() > (page + 1) * count || loadMoreEnabled ? View.VISIBLE
				: View.INVISIBLE);
		mapView.refresh();
	}

	final void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	/** A tap on the map closes the my-location popup. */
	final void onMapTapped() {
		if (popupView != null) {
			popupView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == previousView) {
			pageIndex--;
			showShops(pageIndex, PAGE_SIZE);
		} else if (v == loadMoreView) {
			pageIndex++;
			if (shops.size() > pageIndex * PAGE_SIZE || !loadMoreEnabled || request == null) {
				showShops(pageIndex, PAGE_SIZE);
			} else {
				progressDialog = ProgressDialog.show(this, null, getString(R.string.predetermine_loading_data));
				new PreMapShopsRefreshThread(this).start();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (locationListener != null) {
			BaiduMapHelper.locationClient.unRegisterLocationListener(locationListener);
			BaiduMapHelper.locationClient.stop();
		}
		super.onDestroy();
	}
}
