/*
 * Hosts four pages in a ViewPager mirrored by a footer FragmentTabHost. Tab changes reach the
 * pager through MainTabChangeListener, and page changes reach the tab host through
 * PageSelectListener, which also refreshes the newly selected fragment. onCreate records login or
 * simple mode in PageTrackingState, reports a page visit, registers a "RefreshPage" receiver that
 * onDestroy unregisters, and only then builds the views. Activity results and fragment callbacks
 * move to the message page and choose one of its tabs, or to the first two pages.
 */
package com.cmcc.wificity.violation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.activity.ViolationBookFragment;
import com.cmcc.wificity.violation.book.FindFragment;
import com.cmcc.wificity.violation.book.LicenseQueryFragment;
import com.cmcc.wificity.violation.book.MessageFragment;
import com.cmcc.wificity.violation.book.ViolationCarFragment;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;
import com.pelvirex.plugin.support.v4.app.FragmentManager;
import com.pelvirex.plugin.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragments call back into this activity through the two listener interfaces to switch pages.
 */
public class ViolationMainActivity extends ViolationBaseFragmentActivity implements MainActivityListener, ViolationBookFragment.ManagerListener{
	public static int TAG_CAR = 0;
	public static int TAG_LICENSE = 1;
	public static int TAG_BOOK = 2;
	public static int flag = 0;
	
	/**
	 * Static, so they are shared by all instances; each onCreate sets all four back to true.
	 */
	public static boolean IsRefreshPage1 = true;
	public static boolean IsRefreshPage2 = true;
	public static boolean IsRefreshPage11 = true;
	public static boolean IsRefreshPage21 = true;
	/**
	 * When set, the next onResume returns to page 0 and clears the flag.
	 */
	public static boolean isUnBook = false;
	
	/**
	 * tabTitles, tabIcons, fragmentClasses and fragments must share order and length; the tab loop
	 * indexes the other arrays by the title index.
	 */
	private static final String[] tabTitles = {"查违章","查驾证","短信提醒","发现"};
	private static final int[] tabIcons = {R.drawable.violation_footbar_illegal_selector,
		R.drawable.violation_footbar_license_selector,
		R.drawable.violation_footbar_message_selector,
		R.drawable.violaion_football_find_selector};
	public static int index = -1;
	ViewPager viewPager;
	private ArrayList<Fragment> fragments;
	public FragmentTabHost tabHost;
	
	private IntentFilter intentFilter;
	private Activity activity;
	
	//主活动布局
	private LinearLayout mainLayout;
	
	/**
	 * These instances back the pager; the tab host is given only their classes.
	 */
	private ViolationCarFragment violationFragment = new ViolationCarFragment();
	private LicenseQueryFragment licenseFragment = new LicenseQueryFragment();
	private MessageFragment messageFragment = new MessageFragment();
	private FindFragment findFragment = new FindFragment();
	
	public boolean isClick = false;
	public boolean isDrag = true;
	
	/**
	 * The first onResume skips the page refresh; every later one refreshes the current page.
	 */
	private boolean firstResume = true;
	
	@SuppressLint("ResourceAsColor") 
	private void initViews(){
		
		mainLayout = (LinearLayout)findViewById(R.id.violation_main_layout);
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
		// Uses the activity field, so initViews must run after onCreate assigns it.
		tabHost.a(activity,getSupportFragmentManager(), android.R.id.tabcontent);
		tabHost.setBackgroundResource(R.drawable.violation_footbar_bg2);
		for(int i=0 ; i<tabTitles.length ; i++){
			// Tab tags are the indexes as strings, "0" to "3".
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i));
			View tabView = LayoutInflater.from(activity).inflate(R.layout.violation_tab_item, null);
			ImageView icon = (ImageView)tabView.findViewById(R.id.tab_icon);
			icon.setImageResource(tabIcons[i]);
			TextView title = (TextView)tabView.findViewById(R.id.tab_title);
			title.setText(tabTitles[i]);
			tabSpec.setIndicator(tabView);
			// fragmentClasses is declared below but is filled in at construction, so it is ready
			// here.
			tabHost.a(tabSpec, fragmentClasses[i], null);
		}
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
		
		// Only the first three fragments get this activity as a listener; FindFragment gets none.
		violationFragment.setCallback(this);
		licenseFragment.setTabListener(this);
		messageFragment.setMainActivityListener(this);
		
		fragments = new ArrayList<Fragment>();
		fragments.add(violationFragment);
		fragments.add(licenseFragment);
		fragments.add(messageFragment);
		fragments.add(findFragment);
		
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
		// With four pages, a limit of 4 keeps every page alive, so the casts on fragments.get(i)
		// always refer to the attached instances.
		viewPager.setOffscreenPageLimit(4);// 设置缓存fragment
		viewPager.setOnPageChangeListener(new PageSelectListener());
		viewPager.setCurrentItem(0);
	}
	
	private Class<?>[] fragmentClasses = new Class<?>[]{ViolationCarFragment.class,LicenseQueryFragment.class,
			MessageFragment.class,FindFragment.class};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		dismissProgress();
		System.out.println("---------onMain----------"+resultCode);
		// Code 1505 opens the message page on its tab 1 and 1506 on its tab 0, both refreshed; any
		// other code only dismisses the progress dialog.
		if(resultCode == 1505){
			viewPager.setCurrentItem(2);
			((MessageFragment)fragments.get(2)).selectTabAndRefresh(1,true);
		}else if(resultCode == 1506){
			viewPager.setCurrentItem(2);
			((MessageFragment)fragments.get(2)).selectTabAndRefresh(0,true);
		}
	}
	
	@Override
	public void onBooKFlag(int index){
		
		System.out.println("----baseIndex-------"+index);
		
		viewPager.setCurrentItem(2);
		
		// Any other index still switches to page 2 but selects no tab there.
		if(index == 0){
			((MessageFragment)fragments.get(2)).selectTab(0);
		}else if(index == 1){
			((MessageFragment)fragments.get(2)).selectTab(1);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_main);
		activity = this.getActivity();
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Logged-in users get full mode and the "违章查询" page label; everyone else gets simple mode
		// and "简易查询".
		if(PreferenceUtils.getInstance().getSettingBool("is_login", false))
		{
			PageTrackingState.isSimpleMode = false;
			LocalPageCountUtil.sendLocalPage(activity,PageCodes.VIOLATION_PAGE, LocalPageCountUtil.getUrlData(activity.getClass().getName(),"","违章查询"));
			
		}else
		{
			PageTrackingState.isSimpleMode = true;
			LocalPageCountUtil.sendLocalPage(activity,PageCodes.VIOLATION_PAGE, LocalPageCountUtil.getUrlData(activity.getClass().getName(),"","简易查询"));
		}
		
		intentFilter = new IntentFilter();
		intentFilter.addAction("RefreshPage");
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		this.registerReceiver(this.refreshReceiver, intentFilter);
		IsRefreshPage1 = true;
		IsRefreshPage2 = true;
		IsRefreshPage11 = true;
		IsRefreshPage21 = true;
		initViews();
	}

	/**
	 * Returns the existing fragment instances by position rather than creating new ones.
	 */
	public final class TabPagerAdapter extends FragmentPagerAdapter{
		
		private ArrayList<Fragment> fragments;
		
		public TabPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
		
	}
	
	public final class PageSelectListener implements ViewPager.OnPageChangeListener{

		@SuppressLint("ResourceAsColor") 
		@Override
		public void onPageSelected(int position) {
			// The tab change fires MainTabChangeListener, which sets the pager to this same
			// position.
			tabHost.setCurrentTab(position);
			// Page 0 refreshes its mode, 1 updates its tab view, 2 refreshes booking status, and
			// page 3 gets nothing.
			if (position == 0)
			{
				((ViolationCarFragment)fragments.get(position)).refreshMode();
			}else if(position == 1){
				((LicenseQueryFragment)fragments.get(position)).updateTabView();
			}else if(position == 2){
				((MessageFragment)fragments.get(position)).refreshBookStatus();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isUnBook) 
		{
			viewPager.setCurrentItem(0);
			isUnBook = false;
		}

		// Repeats the per-page refresh of onPageSelected without touching the tab host.
		if (!firstResume)
		{
			if (viewPager.getCurrentItem() == 0)
			{
				((ViolationCarFragment)fragments.get(0)).refreshMode();
			}else if(viewPager.getCurrentItem() == 1){
				((LicenseQueryFragment)fragments.get(1)).updateTabView();
			}else if(viewPager.getCurrentItem() == 2){
				((MessageFragment)fragments.get(2)).refreshBookStatus();
			}
		}
		firstResume = false;
		
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onDestroy() {
		// Unregisters the receiver that onCreate registered, before the base class tears down.
		this.unregisterReceiver(this.refreshReceiver);
		super.onDestroy();
	}

	
	/**
	 * Built at construction with this activity, so it exists before onCreate registers it.
	 */
	BroadcastReceiver refreshReceiver = new RefreshPageReceiver(this);

	@Override
	public void onManagerClick(int index) {
		// Only indexes 0 and 1 are handled; for example, 1 shows the license page and calls
		// updateTabView, while other values are ignored.
		if (index == 0 || index == 1) {
			viewPager.setCurrentItem(index);
			if (viewPager.getCurrentItem() == 0)
			{
				((ViolationCarFragment)fragments.get(0)).refreshMode();
			}else if(viewPager.getCurrentItem() == 1){
				((LicenseQueryFragment)fragments.get(1)).updateTabView();
			}
		}
	}
}
