package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.fragment.CouponListAdapter;
import com.obvalin.wifipre.xml.GetHotCoupon;
import com.obvalin.wifipre.xml.GetHotShops;
import com.obvalin.wifipre.xml.GetMainGG;

/**
 * Coupons home: three ad slots, the hot coupons and a recommended shop. The ads and hot coupons
 * load at once; the shop loads once the location is fixed.
 */
public class MainActivity extends BaseActivity {

	/** List type of ScoreListFragment that shows coupons the way this home does. */
	public static final int SHOP_LIST_FOR_MAIN = 2;

	final Handler handler = new MainHandler(this);
	ProgressDialog progressDialog;

	GetMainGG mainGGRequest;
	GetHotCoupon hotCouponRequest;
	GetHotShops hotShopsRequest;
	GetMainGG.MainGGItem firstGG, secondGG, thirdGG;
	ImageView firstGGView, secondGGView, thirdGGView;
	CouponListAdapter couponAdapter;
	ListView couponPage;
	View shopView;

	boolean locationCancelled;
	int locationType;
	float latitude, longitude;
	private MainLocationListener locationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_main);
		firstGGView = (ImageView) findViewById(R.id.predetermine_main_gg1);
		secondGGView = (ImageView) findViewById(R.id.predetermine_main_gg2);
		thirdGGView = (ImageView) findViewById(R.id.predetermine_main_gg3);
		couponPage = (ListView) findViewById(R.id.predetermine_main_rmyh_lv);
		shopView = findViewById(R.id.llHotShop_main);

		new Thread(new MainGGRequestRunnable(this)).start();
		new Thread(new HotCouponRequestRunnable(this)).start();

		if (BaiduMapHelper.initMap()) {
			locationListener = new MainLocationListener(this);
			BaiduMapHelper.locationClient.registerLocationListener(locationListener);
			handler.sendEmptyMessage(5376);
			BaiduMapHelper.locationClient.start();
		}
	}

	/** After a location fix: loads the shop recommended for here. */
	final void initMap() {
		new Thread(new HotShopsRequestRunnable(this)).start();
	}

	final void stopUpdateLocation() {
		BaiduMapHelper.locationClient.unRegisterLocationListener(locationListener);
		BaiduMapHelper.locationClient.stop();
	}

	/** An ad whose parameter is a web address opens it; otherwise the parameter is a coupon id. */
	final void openGG(GetMainGG.MainGGItem gg) {
		if (gg.param == null || gg.param.length() == 0) {
			return;
		}
		if (gg.param.startsWith("http")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gg.param)));
		} else {
			startActivity(new Intent(this, CouponDetailActivity.class).putExtra("couponId", gg.param));
		}
	}

	@Override
	protected void onDestroy() {
		if (locationListener != null) {
			stopUpdateLocation();
		}
		super.onDestroy();
	}
}
