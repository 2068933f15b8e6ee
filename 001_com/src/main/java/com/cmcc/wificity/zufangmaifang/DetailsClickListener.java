package com.cmcc.wificity.zufangmaifang;

import android.view.View;

/**
 * 联系方式点击操作
 */
final class DetailsClickListener implements View.OnClickListener {

	final ZufangDetailsActivity activity;
	
	DetailsClickListener(ZufangDetailsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Every click goes to dialPhone; the clicked view is ignored.
		ZufangDetailsActivity.dialPhone(activity);
	}
}
