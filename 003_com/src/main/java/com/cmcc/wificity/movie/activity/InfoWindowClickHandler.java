package com.cmcc.wificity.movie.activity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

/**
 * A tap on the cinema's map info window hides it through the activity's BaiduMap.
 */
final class InfoWindowClickHandler implements OnInfoWindowClickListener {
    final MapLoadedCallback owner;
    
    InfoWindowClickHandler(MapLoadedCallback outter) {
    	this.owner = outter;
	}
    
    @Override
    public final void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
