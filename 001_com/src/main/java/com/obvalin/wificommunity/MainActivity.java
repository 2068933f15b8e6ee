/*
 * Hosts three pages (home, categories, user) in a pager with a matching row of tab views. Pages
 * change through tab clicks and swipes, and the user page needs a login. Selecting any other tab
 * starts a user-info request, whose answer reaches noticeHandler and shows or hides the notice
 * icon. A broadcast receiver, registered in onCreate and unregistered in onDestroy, hides the icon
 * or locks and unlocks page switching.
 */
package com.obvalin.wificommunity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.home.BbsBaseFragment;
import com.cmcc.wificity.bbs.home.BbsCategoryFragment;
import com.cmcc.wificity.bbs.home.HomeFragment;
import com.cmcc.wificity.bbs.home.UserFragment;
import com.cmcc.wificity.bbs.widget.EnableViewPager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

public class MainActivity extends FragmentActivity {

	private HomeFragment homeFragment;

	private BbsCategoryFragment messageFragment;

	private UserFragment profileFragment;

	/**
	 * Indexed like the tabs, so PageChangeListener can call loadData on the fragment at the
	 * selected position.
	 */
	BbsBaseFragment[] fragments = new BbsBaseFragment[3];

	/**
	 * 三个选项卡布局
	 */
	private LinearLayout[] tabViews = new LinearLayout[3];

	EnableViewPager viewPager;

	/**
	 * Mirrors the pager's enabled state as set by MessageReceiver. While it is false, selectTab
	 * ignores every request.
	 */
	boolean viewPagerEnabled = true;

	ImageView noticeImage;

	/**
	 * Positions map straight into the array, so the page count is the length of the array passed
	 * in.
	 */
	final class TabPagerAdapter extends FragmentPagerAdapter {

		private Fragment[] fragments;

		public TabPagerAdapter(FragmentManager fm, Fragment[] fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public final int getCount() {
			return fragments.length;
		}

		@Override
		public final Fragment getItem(int position) {
			return fragments[position];
		}
	}

	/**
	 * Tab 2 needs a login; without one the login screen opens and the current selection stays
	 * unchanged. Any other tab starts a user-info request, but only if none is pending. For
	 * example, selectTab(1) highlights tab 1, clears tabs 0 and 2 and moves the pager to page 1.
	 */
	final void selectTab(int whichTab) {
		if (viewPagerEnabled) {
			if (whichTab == 2) {
				if (!LoginSession.getInstance(this).isLoggedIn()) {
					LoginRedirect.openLoginActivity(this);
					Toast.makeText(this, "请先登录后操作", Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				if (userInfoThread == null) {
					userInfoThread = new UserInfoThread(this);
					userInfoThread.start();
				}
			}
			for (int i = 0; i < tabViews.length; i++) {
				if (whichTab == i) {
					tabViews[i].setSelected(true);
					viewPager.setCurrentItem(i);
				} else {
					tabViews[i].setSelected(false);
				}
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		noticeImage = (ImageView) findViewById(R.id.bbs_pmsg_notice);
		tabViews[0] = (LinearLayout) findViewById(R.id.tab0);
		tabViews[1] = (LinearLayout) findViewById(R.id.tab1);
		tabViews[2] = (LinearLayout) findViewById(R.id.tab2);
		for (int i = 0; i < tabViews.length; i++) {
			// Each tab gets its own listener, which reads the tab index from the view's tag.
			tabViews[i].setOnClickListener(new TabClickListener(this));
		}

		// 初始化三个页面，并将其放入FragmentPagerAdapter中，用于viewpager切换
		viewPager = (EnableViewPager) findViewById(R.id.viewpager);
		// A limit of 3 exceeds the two neighbours any page can have, so all three pages stay
		// alive.
		viewPager.setOffscreenPageLimit(3);
		homeFragment = new HomeFragment();
		messageFragment = new BbsCategoryFragment();
		messageFragment.setRefreshListener(new HomeTabCallback(this));
		profileFragment = new UserFragment();
		profileFragment.setRefreshListener(new ForumTabCallback(this));

		fragments[0] = homeFragment;
		fragments[1] = messageFragment;
		fragments[2] = profileFragment;
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// 默认选中第1个Tab
		selectTab(0);
	}

	BroadcastReceiver messageReceiver = new MessageReceiver(this);
	private IntentFilter intentFilter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_main);
		intentFilter = new IntentFilter();
		// These are the only two actions MessageReceiver acts on.
		intentFilter.addAction("tips");
		intentFilter.addAction("msg");
		this.registerReceiver(messageReceiver, intentFilter);
		LocalPageCountUtil.sendLocalPage(getApplicationContext(), "YOUR_PAGE_ID",
				LocalPageCountUtil.getUrlData(this.getClass().getName(), "", "青虫论坛"));
		initViews();
	}

	/**
	 * Built with the activity, so it is bound to the looper of the thread that creates the
	 * activity. Callbacks from the request therefore update the icon on that thread.
	 */
	Handler noticeHandler = new NoticeHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(messageReceiver);
	}

	/**
	 * Non-null while a request is pending. NoticeHandler clears it, which lets selectTab start
	 * another one.
	 */
	Thread userInfoThread;
}
