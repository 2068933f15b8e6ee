/*
 * Screen that plans public-transit routes between two places and lists the plans. onCreate reads
 * names and coordinates from the intent, wires four radio buttons to a policy index and creates
 * the route search; onResume then calls searchRoute until a result has arrived. searchRoute builds
 * start and end nodes, shows a cancelable progress dialog and submits a transit query;
 * onGetTransitRouteResult dismisses the dialog, stores the result in Tools.transitRouteResult and
 * binds a TransferListAdapter. Each instance adds itself to SmartBusMainActivity.activityList on
 * creation and removes itself on finish or destroy.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.cmcc.wificity.busplusnew.adapter.TransferListAdapter;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.views.MessageDialog;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class TransferSearchResultActivity extends BaseFragmentActivity implements
		CompoundButton.OnCheckedChangeListener, OnGetRoutePlanResultListener {

	private ProgressDialog loadingDialog;
	private String startName, endName;
	/**
	 * 0 selects EBUS_TRANSFER_FIRST, which is also the fallback for any other value, 1
	 * EBUS_WALK_FIRST, 2 EBUS_TIME_FIRST and 3 EBUS_NO_SUBWAY.
	 */
	private int policyIndex = 0;
	/**
	 * Filled from intent extras that default to 0; a value of 0 or below counts as no coordinate
	 * and makes searchRoute fall back to a lookup by city and place name.
	 */
	private Double startLat, startLng, endLat, endLng;
	private RadioButton transferRadio, walkRadio, timeRadio, noSubwayRadio;
	private ListView resultList;
	private TransferListAdapter transferAdapter;
	private RoutePlanSearch routePlanSearch = null;
	private TextView titleView;
	private ImageView backButton;
	TransitRoutePlanOption transitOption;
	/**
	 * Set only after a successful transit result, which stops onResume from searching again.
	 */
	private boolean resultReceived = false;

	@Override
	public void finish() {
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}

	@Override
	public void onDestroy() {
		SmartBusMainActivity.activityList.remove(getActivity());
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Events for a button becoming unchecked are ignored, so only the newly checked button
		// sets the policy and starts a search.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.transfer_least_fee_radio:
				policyIndex = 0;
				searchRoute();
				break;
			case R.id.transfer_least_walk_radio:
				policyIndex = 1;
				searchRoute();
				break;
			case R.id.transfer_least_time_radio:
				policyIndex = 2;
				searchRoute();
				break;
			case R.id.transfer_no_subway_radio:
				policyIndex = 3;
				searchRoute();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartbus_transfer_search_result_activity);
		SmartBusMainActivity.activityList.add(getActivity());
		startName = getIntent().getStringExtra("startName");
		endName = getIntent().getStringExtra("endName");
		startLat = getIntent().getDoubleExtra("startLat", 0);
		startLng = getIntent().getDoubleExtra("startLng", 0);
		endLat = getIntent().getDoubleExtra("endLat", 0);
		endLng = getIntent().getDoubleExtra("endLng", 0);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new BackClickListener(this));

		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("换乘方案");
		findViewById(R.id.home_button).setVisibility(View.INVISIBLE);

		transferRadio = (RadioButton) findViewById(R.id.transfer_least_fee_radio);
		walkRadio = (RadioButton) findViewById(R.id.transfer_least_walk_radio);
		timeRadio = (RadioButton) findViewById(R.id.transfer_least_time_radio);
		noSubwayRadio = (RadioButton) findViewById(R.id.transfer_no_subway_radio);

		transferRadio.setOnCheckedChangeListener(this);
		walkRadio.setOnCheckedChangeListener(this);
		timeRadio.setOnCheckedChangeListener(this);
		noSubwayRadio.setOnCheckedChangeListener(this);

		// The listener is attached above, so this change of checked state is also reported to
		// onCheckedChanged.
		transferRadio.setChecked(true);
		resultList = (ListView) findViewById(R.id.transfer_result_list);

		// Search results come back through this activity's OnGetRoutePlanResultListener callbacks.
		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch.setOnGetRoutePlanResultListener(this);

	}

	private void searchRoute() {
		try {
			PlanNode startNode, endNode;
			// A start name equal to this literal means the current position from
			// Tools.currLatitude and Tools.currLongitude; if either is 0, a message is shown and
			// no search is sent.
			if ("我的位置".equals(startName)) {
				if (Tools.currLatitude == 0 || Tools.currLongitude == 0) {
					showMessage("未能获取我的位置");
					return;
				}
				startNode = PlanNode.withLocation(new LatLng(
						Tools.currLatitude, Tools.currLongitude));
			} else {
				// Both coordinates must be positive to be used directly; for example, startLat 0
				// from a missing extra leads to withCityNameAndPlaceName with Tools.LOCALCITY and
				// startName.
				if (startLat > 0 && startLng > 0) {
					startNode = PlanNode.withLocation(new LatLng(startLat,
							startLng));
				} else {
					startNode = PlanNode.withCityNameAndPlaceName(
							Tools.LOCALCITY, startName);
				}
			}

			// The end node follows the same three-way choice as the start node.
			if ("我的位置".equals(endName)) {
				if (Tools.currLatitude == 0 || Tools.currLongitude == 0) {
					showMessage("未能获取我的位置");
					return;
				}
				endNode = PlanNode.withLocation(new LatLng(Tools.currLatitude,
						Tools.currLongitude));
			} else {
				if (endLat > 0 && endLng > 0) {
					endNode = PlanNode
							.withLocation(new LatLng(endLat, endLng));
				} else {
					endNode = PlanNode.withCityNameAndPlaceName(Tools.LOCALCITY,
							endName);
				}
			}

			// The check keeps a dialog from being attached to an activity that is already
			// finishing.
			if (!getActivity().isFinishing()) {
				loadingDialog = ProgressDialog.show(getActivity(), null,
						"努力加载中...");
				loadingDialog.setCancelable(true);
				loadingDialog.show();
			}

			// The whole query is limited to the city in Tools.LOCALCITY.
			transitOption = new TransitRoutePlanOption().from(startNode).city(
					Tools.LOCALCITY).to(endNode);
			if (policyIndex == 1) {
				transitOption
						.policy(TransitRoutePlanOption.TransitPolicy.EBUS_WALK_FIRST);
			} else if (policyIndex == 2) {
				transitOption
						.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST);
			} else if (policyIndex == 3) {
				transitOption
						.policy(TransitRoutePlanOption.TransitPolicy.EBUS_NO_SUBWAY);
			} else {
				transitOption
						.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TRANSFER_FIRST);
			}
			routePlanSearch.transitSearch(transitOption);
		} catch (Exception e) {
			e.printStackTrace();
			showMessage("查询失败");
		}

	}

	/**
	 * Only transitSearch is called in this class, so the driving and walking callbacks have
	 * nothing to handle.
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

		// The guards cover a callback arriving after the activity began finishing, before any
		// dialog was shown, or after the user cancelled the dialog.
		if (!getActivity().isFinishing() && loadingDialog != null
				&& loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		// On a null result or any error code, resultReceived stays false, so the next onResume
		// repeats the search.
		if (transitRouteResult == null
				|| transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
			showMessage("抱歉，未找到结果");
			return;
		}

		if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
			resultReceived = true;
			// The result is stored in the shared Tools field before the adapter is built; the
			// adapter receives only the activity and the two names.
			Tools.transitRouteResult = transitRouteResult;
			transferAdapter = new TransferListAdapter(getActivity(), startName,
					endName);
			resultList.setAdapter(transferAdapter);
		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {

	}

	private void showMessage(String msg) {
		MessageDialog.create(getActivity(), msg).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A failed or missing result triggers a new query each time the screen comes back to the
		// foreground.
		if (!resultReceived) {
			searchRoute();
		}
	}
}
