/*
 * Hosts a UserFragment in the user_fragment container, calling its loadData before the fragment is
 * attached.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.home.UserFragment;

public class BBSUserActivity extends FragmentActivity {
	private FragmentManager fragmentManager;
	private UserFragment userFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_user_activity);
		fragmentManager = getSupportFragmentManager();
		userFragment = new UserFragment();
		userFragment.loadData();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// commitAllowingStateLoss does not throw if the activity's state has already been saved.
		transaction.replace(R.id.user_fragment, userFragment).commitAllowingStateLoss();
	}
}
