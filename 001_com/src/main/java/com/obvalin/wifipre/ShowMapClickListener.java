/*
 * Opens the map screen for the shops shown in the list fragment. It needs that fragment with shops
 * and a known last point; it then converts the point with LocationUtils.fromBaiduToGcj and passes
 * the search parameter, the shop list, page type 1 and the coordinates as extras.
 */
package com.obvalin.wifipre;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.fragment.ListFragment;
import com.obvalin.wifipre.util.LocationUtils;

/**
 * 显示地图模式OnClickListener
 * 
 */
final class ShowMapClickListener implements View.OnClickListener {
    final LookAroundActivity activity;
    ShowMapClickListener(LookAroundActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View arg0) {
        ListFragment listFragment = (ListFragment)activity.fragmentManager.findFragmentByTag("list fragment");
        // Without the tagged fragment the click does nothing.
        if (listFragment != null) {     // 列表Fragment非空
            if (listFragment.getShops().isEmpty()) {// 当前列表无数据
                Toast.makeText(activity.context, R.string.predetermine_no_data, Toast.LENGTH_SHORT).show();
            } else {    // 查找到商铺，并且列表不为空
            	System.out.println(BaiduMapHelper.lastPoint);
				 // A null last point, for example just after a relocate click clears it, gives a
				 // locating toast instead.
				 if (BaiduMapHelper.lastPoint == null) {
					Toast.makeText(activity, "正在定位", Toast.LENGTH_SHORT).show();
			    }else{	
					GeoPoint geoPoint = LocationUtils.fromBaiduToGcj(BaiduMapHelper.lastPoint);
		            Intent intent = new Intent(activity.context,
		                    PreMapActivity.class);
		            System.out.println("searchParameter:"+listFragment.getSearchParameter());
		            System.out.println("shopsList:"+ listFragment.getShops());
		            System.out.println("lng:"+(float)(geoPoint.getLongitudeE6() / 1e6));
		            System.out.println("lat:"+(float)(geoPoint.getLatitudeE6() / 1e6));
		            intent.putExtra("searchParameter",
		                    listFragment.getSearchParameter());
		            intent.putExtra("shopsList", listFragment.getShops());
		            intent.putExtra("pageType", 1);
		            // E6 values are integers in millionths of a degree: 106551000 becomes 106.551
		            // as a float.
		            intent.putExtra("lng", (float) (geoPoint.getLongitudeE6() / 1e6));
		            intent.putExtra("lat", (float) (geoPoint.getLatitudeE6() / 1e6));
		            activity.startActivity(intent);
			    }
				
            }
        }
    }
}
