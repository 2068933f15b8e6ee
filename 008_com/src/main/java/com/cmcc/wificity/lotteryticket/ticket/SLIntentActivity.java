/*
 * Fragment that, on every resume, launches the BBS category list activity of the com.cmcc.wificity
 * package by explicit class name and then finishes its host activity.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Intent;
import android.os.Bundle;

import com.pelvirex.plugin.support.v4.app.Fragment;

public class SLIntentActivity extends Fragment{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public Intent getSLIntent(){
		
		final Intent intent = new Intent();
		intent.setClassName("com.cmcc.wificity",
				"com.cmcc.wificity.bbs.activity.BBSCategoryListActivityForLottery");
		return intent;
	}

	@Override
	public void onResume() {
		super.onResume();
		Intent mIntent;
		
			mIntent = getSLIntent();
		getActivity().startActivity(mIntent);
		getActivity().finish();
	}
	
}
