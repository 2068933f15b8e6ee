package com.obvalin.wifipre;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.fragment.ListFragment;
import com.obvalin.wifipre.fragment.LookAroundFragment;

/**
 * Shops near the current place: the distance and shop type chooser ("lookaround fragment"), then
 * the shops found ("list fragment"); back returns to the chooser. The place's address shows on top.
 */
public class LookAroundActivity extends BaseActivity {

	Context context;
	FragmentManager fragmentManager;
	MKSearch geoCoder;
	TextView locationText;
	private LookAroundLocationListener locationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_lookaround);
		context = this;
		fragmentManager = getSupportFragmentManager();
		locationText = (TextView) findViewById(R.id.tvLocation_lookaround);
		findViewById(R.id.btnLeft_common_top).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btnRight_common_top).setOnClickListener(new ShowMapClickListener(this));
		findViewById(R.id.btnRelocate_lookaround).setOnClickListener(new RelocateClickListener(this));
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction().add(R.id.llFragment_lookaround, new LookAroundFragment(), "lookaround fragment").commit();
		}
		locationText.setText(R.string.predetermine_locationing);
		initLocation();
		startUpdateLocation();
	}

	/** Sets up the location service (again, after it failed) and the address search. */
	final void initLocation() {
		BaiduMapHelper.initMap();
		if (locationListener == null) {
			locationListener = new LookAroundLocationListener(this);
		}
		geoCoder = new MKSearch();
		geoCoder.init(BaiduMapHelper.mapManager, new LookAroundAddressListener(this));
	}

	final void startUpdateLocation() {
		BaiduMapHelper.locationClient.registerLocationListener(locationListener);
		BaiduMapHelper.locationClient.start();
	}

	final void stopUpdateLocation() {
		BaiduMapHelper.locationClient.unRegisterLocationListener(locationListener);
		BaiduMapHelper.locationClient.stop();
	}

	/** Shows the shops of arg under tag, within the distance chosen on the chooser. */
	public final void changeLookAroundFragment(String tag, ListFragment.Argument arg) {
		LookAroundFragment chooser = (LookAroundFragment) fragmentManager.findFragmentByTag("lookaround fragment");
		if (chooser != null && chooser.isVisible()) {
			arg.second = chooser.getSelectedDistance();
		}
		fragmentManager.beginTransaction().replace(R.id.llFragment_lookaround, ListFragment.newInstance(arg), tag)
				.addToBackStack(null).commit();
	}

	@Override
	protected void onDestroy() {
		stopUpdateLocation();
		super.onDestroy();
	}
}
