package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

final class HomeSetWapClickListener implements View.OnClickListener {

	final HomeSetActivity activity;

	/**
	 * Instantiates a new home set wap click listener.
	 * 
	 * @param homeActivity the home activity
	 */
	HomeSetWapClickListener(HomeSetActivity homeActivity){
		this.activity = homeActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BrowserWapActivity.class);
	}
}
