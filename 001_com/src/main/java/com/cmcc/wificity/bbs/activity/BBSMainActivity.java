package com.cmcc.wificity.bbs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.home.BbsBaseFragment;
import com.cmcc.wificity.bbs.home.BbsCategoryFragment;
import com.cmcc.wificity.bbs.home.HomeFragment;
import com.cmcc.wificity.bbs.home.UserFragment;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.widget.EnableViewPager;

/**
 * The forum's three tabs (home, forums, my space) in a pager; the intent's "page" picks the first
 * one shown.
 */
public class BBSMainActivity extends FragmentActivity {

	BbsBaseFragment[] fragments = new BbsBaseFragment[3];

	private LinearLayout[] tabViews = new LinearLayout[3];

	EnableViewPager viewPager;

	/** Tab 2 needs a session; otherwise login opens and the selection stays. */
	final void selectTab(int whichTab) {
		if (whichTab == 2 && !LoginSession.getInstance(this).isLoggedIn()) {
			LoginRedirect.openLoginActivity(this);
			Toast.makeText(this, "请先登录后操作", Toast.LENGTH_SHORT).show();
			return;
		}
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(whichTab == i);
		}
		viewPager.setCurrentItem(whichTab);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_main);
		tabViews[0] = (LinearLayout) findViewById(R.id.tab0);
		tabViews[1] = (LinearLayout) findViewById(R.id.tab1);
		tabViews[2] = (LinearLayout) findViewById(R.id.tab2);
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setOnClickListener(new TabClickListener(this));
		}
		viewPager = (EnableViewPager) findViewById(R.id.viewpager);
		viewPager.setOffscreenPageLimit(3);
		BbsCategoryFragment categoryFragment = new BbsCategoryFragment();
		categoryFragment.setRefreshListener(new FirstPageCallback(this));
		UserFragment userFragment = new UserFragment();
		userFragment.setRefreshListener(new FirstPageResetCallback(this));
		fragments[0] = new HomeFragment();
		fragments[1] = categoryFragment;
		fragments[2] = userFragment;
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}
		});
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		selectTab(getIntent().getIntExtra("page", 0));
	}
}
