/*
 * Lets the user pick a cinema for a film from two tabs, nearby cinemas and cinemas by area, each
 * shown as a fragment. onCreate stores the film name in a static field, wires the tab group and
 * back button, and starts a location client that reports to LocationCallback. onCheckedChanged
 * adds a tab's fragment only while its field is null and then shows it. onDestroy stops the
 * location client.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.film.AreaCinemaFragment;
import com.cmcc.wificity.movie.film.NearbyCinemaFragment2;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

/** 看电影->选择影院 */
public class MovieCinemaBuyActivity extends MovieBaseFragmentActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	/** 区域影院 */
	AreaCinemaFragment cinemaFragment = null;

	/** 附近影院 */
	NearbyCinemaFragment2 movieFragment = null;

	private RadioGroup tabGroup;

	/**
	 * Static coordinates that other classes can read. They keep these default values until some
	 * code assigns new ones.
	 */
	public static double longitude = 106.577015;// 默认经度
	public static double latitude = 29.529804;// 默认纬度
	/**
	 * Set from the intent in onCreate and shared statically.
	 */
	public static String filmName;
	LocationClient locationClient;

	/**
	 * Only fragments that already exist are passed to the transaction, so the area fragment can
	 * stay null until its tab is chosen.
	 */
	final void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.a();

		if (movieFragment != null) {
			transaction.a(movieFragment);
		}

		if (cinemaFragment != null) {
			transaction.a(cinemaFragment);
		}

		transaction.b(fragment);
		transaction.b();
	}

	/**
	 * Places the fragment in the fragment_content container. onCheckedChanged calls it only while
	 * the matching field is null, so each fragment is added at most once.
	 */
	final void addFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.a();

		transaction.a(R.id.fragment_content, fragment);
		transaction.a();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both tabs make the title visible after switching.
		switch (checkedId) {
		case R.id.radio_curtype:
			if (movieFragment == null) {
				movieFragment = new NearbyCinemaFragment2();
				addFragment(movieFragment);
			}
			showFragment(movieFragment);
			titleView.setVisibility(View.VISIBLE);
			break;
		case R.id.radio_concerttype:
			if (cinemaFragment == null) {
				cinemaFragment = new AreaCinemaFragment();
				addFragment(cinemaFragment);
			}

			showFragment(cinemaFragment);
			titleView.setVisibility(View.VISIBLE);
			break;
		default:
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PageAccessLog.logPageAccess(
				getActivity(),
				"YOUR_APP_ID",
				PageAccessLog.joinFields(getClass().getName(), "", "看电影影片购买影院"));
		setContentView(R.layout.movie_cinema_order_activity);
		final Intent intent = getIntent();
		filmName = intent.getStringExtra("filmName");
		tabGroup = (RadioGroup) findViewById(R.id.radio_viewpager);
		tabGroup.setOnCheckedChangeListener(this);
		movieFragment = new NearbyCinemaFragment2();
		backView = (LinearLayout) this.findViewById(R.id.back);
		backView.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText(filmName);
		// Location updates go to LocationCallback with GPS enabled, coordinate type "bd09ll" and a
		// scan span of 1000 ms.
		locationClient = new LocationClient(getActivity());
		locationClient.registerLocationListener(new LocationCallback(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();

	}

	View backView;

	TextView titleView;

	@Override
	public void onDestroy() {
		// The client is stopped only if it was started, before the activity is torn down.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
		super.onDestroy();
	}

}
