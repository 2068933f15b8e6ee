/*
 * Opens the shop map screen from the search page with the search parameters, the shop list and the
 * last located point converted from Baidu to GCJ coordinates. It shows a toast instead while there
 * is no location fix or the shop list is empty.
 */
package com.obvalin.wifipre;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.util.LocationUtils;

final class MapNavigateListener implements View.OnClickListener {

	MapNavigateListener(AdvancedSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final AdvancedSearchActivity activity;

	@Override
	public final void onClick(View v) {
		System.out.println(BaiduMapHelper.lastPoint);
		System.out.println("searchParameter:" + activity.getSearchParameter());
		System.out.println("shopsList:" + AdvancedSearchActivity.shopsHolder.getShops());
		// Location is checked before the shop list, so a missing fix shows the locating toast even
		// when there are no shops.
		if (BaiduMapHelper.lastPoint == null)
			Toast.makeText(activity, "正在定位", Toast.LENGTH_SHORT).show();
		else if (AdvancedSearchActivity.shopsHolder.getShops().size() == 0)
			Toast.makeText(activity, "商户信息为空", Toast.LENGTH_SHORT).show();
		else {
			// Coordinates are held as integer microdegrees, so dividing by 1E6 gives degrees, for
			// example 29563010 becomes 29.56301.
			GeoPoint gps = LocationUtils.fromBaiduToGcj(BaiduMapHelper.lastPoint);
			Intent intent  = new Intent(activity, PreMapActivity.class);
			System.out.println("lng:"+(float) (gps.getLongitudeE6() / 1E6));
			System.out.println("lat:"+(float) (gps.getLatitudeE6() / 1E6));
			intent.putExtra("searchParameter", activity.getSearchParameter());
			intent.putExtra("shopsList", AdvancedSearchActivity.shopsHolder.getShops());
			intent.putExtra("pageType", 1);
			intent.putExtra("lng", (float) (gps.getLongitudeE6() / 1E6));
			intent.putExtra("lat", (float) (gps.getLatitudeE6() / 1E6));
			activity.startActivity(intent);
		}
	}
}
