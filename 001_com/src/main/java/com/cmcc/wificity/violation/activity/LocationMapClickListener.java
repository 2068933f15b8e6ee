/*
 * Opens LocationMapDialogActivity for the activity's current violation. It passes the violation as
 * the serializable "bean" inside a Bundle that is stored under the "bundle" extra, so the
 * receiving screen must read both keys.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 查看地图详情监听器
 *
 */
final class LocationMapClickListener implements View.OnClickListener{

	final CarDetailActivity activity;
	
	LocationMapClickListener(CarDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LocationMapDialogActivity.class);
		Bundle bundle = new Bundle();
	    bundle.putSerializable("bean", activity.violation);  
	    intent.putExtra("bundle", bundle);  
		activity.startActivity(intent);
	}

}
