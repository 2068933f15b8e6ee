/*
 * Hosts the new-student area. A left drawer lists seven entries, and the content area shows the
 * fragment for the chosen entry. onCreate shows a one-time guide overlay, then reads collegeId and
 * pageIndex from the intent. It builds the drawer adapter and shows the entry at pageIndex,
 * falling back to entry 1. Each selection goes through showFragment: it swaps fragments in one
 * transaction, reusing any fragment already added with the same class tag, and then closes the
 * drawer. The first entry has no fragment, so choosing it finishes the activity.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.MyDrawerView;
import com.obvalin.universitycommunity.common.TabItem;

import java.util.ArrayList;

/**
 * 新生专区中通过左侧抽屉列表切换各页面的activity
 */
public class NewStuFragmentsActivity extends UcActivity implements OnItemClickListener {

	/**
	 * Drawer position of the entry being shown. It starts from the intent extra, which defaults to
	 * 1, and onItemClick updates it.
	 */
	private int pageIndex;

	private FragmentManager fragmentManager;
	private MyDrawerView drawerView;
	private DrawerAdapter adapter;
	private String collegeId;
	/**
	 * Screen density. It stays 1 until onCreate reads it, and DrawerAdapter uses it to turn dp
	 * sizes into pixels: a density of 2 gives rows of 360 by 120 pixels.
	 */
	private float density = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_layout_drawer);

		//使用sharedpreference记录是否第一次进入
		//showGuide的值为true表示之前进入过  false表示之前没有进入
		boolean showGuide = getPreferences(MODE_PRIVATE).getBoolean("showGuide", false);
		// The flag is written before the guide is shown, so the overlay appears only on the first
		// entry into this activity.
		if (!showGuide) {
			getPreferences(MODE_PRIVATE).edit().putBoolean("showGuide", true).commit();
			((ImageView)findViewById(R.id.imgGuide_uc_layout_drawer)).setImageResource(R.drawable.uc_new_stu_guide);
			View guideAreaView = findViewById(R.id.llGuideArea_uc_layout_drawer);
			guideAreaView.setVisibility(View.VISIBLE);
			guideAreaView.setOnTouchListener(new HideOnTouchListener(this));
		}
		// collegeId must be read before DrawerAdapter is built at the adapter creation below,
		// because the adapter's constructor passes it to every fragment factory.
		collegeId = getIntent().getStringExtra("collegeId");
		pageIndex = getIntent().getIntExtra("pageIndex", 1);
		density = getResources().getDisplayMetrics().density;
		fragmentManager = getSupportFragmentManager();

		drawerView = (MyDrawerView) findViewById(R.id.drawer_uc_layout_drawer);
		adapter = new DrawerAdapter(this);
		drawerView.setAdapter(adapter);
		drawerView.setOnItemClickListener(this);
		// An index at or beyond the list count is logged and replaced by position 1; for example,
		// pageIndex 9 with seven entries shows 我的校园.
		int count = drawerView.getListView().getCount();
		if( pageIndex < count) {
			TabItem item = (TabItem) drawerView.getListView().getItemAtPosition(pageIndex);
			showFragment(item);
		}else {
			Log.e("NewStuFragmentsActivity", String.format("error pageIndex %d,list size is %d", pageIndex, count));
			TabItem item = (TabItem) drawerView.getListView().getItemAtPosition(1);
			showFragment(item);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		TabItem item = (TabItem) adapterView.getAdapter().getItem(position);
		// The clicked position is kept as the current page index.
		this.pageIndex = position;
		showFragment(item);
	}
	
	/**
	 * The fragment's canonical class name is its tag, so each fragment class has one tag. If a
	 * fragment with that tag was added before, it is detached and reattached instead of adding a
	 * second one. The current fragment in the content area is detached first, so only one is
	 * attached at a time. commitAllowingStateLoss lets the switch run even after the activity
	 * state has been saved. An item with no fragment, which is entry 0 here, finishes the
	 * activity.
	 */
	private void showFragment(TabItem item) {
		if (item.fragment != null) {
			Fragment fragment = item.fragment;
			String tag = fragment.getClass().getCanonicalName();
			Fragment perFragment = fragmentManager.findFragmentByTag(tag);
			Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_uc_layout_drawer);
			FragmentTransaction trans = fragmentManager.beginTransaction();
			if (perFragment != null) {
				if (currentFragment != null) {
					trans.detach(currentFragment);
				}
				trans.attach(perFragment);
			}else {
				if (currentFragment != null) {
					trans.detach(currentFragment);
				}
				trans.add(R.id.content_uc_layout_drawer, fragment, tag);
			}
			trans.commitAllowingStateLoss();
		}else {
			finish();
		}
		// A negative velocity closes the drawer after every switch.
		moveByVolecity(-1);
	}
	
	/**
	 * Returns 0 when called before onCreate has created the drawer view.
	 */
	public int getScrollState() {
		if (drawerView != null) {
			return drawerView.getScrollState();
		}
		return 0;
	}
	
	/**
	 * A positive velocity opens the drawer; zero or a negative value closes it. Each branch acts
	 * only when the drawer is not already in the target state.
	 */
	public void moveByVolecity(float volecity) {
		if (volecity > 0) {
			if (!drawerView.isOpen()) {
				drawerView.openDrawer(true);
			}
		}else {
			if (drawerView.isOpen()) {
				drawerView.closeDrawer(true);
			}
		}
	}
	
	/**
	 * Fixed list of seven TabItem entries built once in the constructor. Each fragment is created
	 * here a single time and reused on every later selection. The position field holds a drawable
	 * resource id that is used as the row icon.
	 */
	final class DrawerAdapter extends BaseAdapter {

		private ArrayList<TabItem> items;
		private Context context;
		
		public DrawerAdapter(Context context) {
			super();
			items = new ArrayList<TabItem>();
			// This first entry gets no fragment, so selecting it finishes the activity instead of
			// switching pages.
			TabItem item = new TabItem();
			this.context = context;
			item.title = "新生首页";
			item.position = R.drawable.uc_new_stu_main_ic;
			items.add(item);
			
			item = new TabItem();
			item.title = "我的校园";
			item.fragment = NewStuMyCampusFragment.newInstance(collegeId);
			item.position = R.drawable.uc_new_stu_mycampus_ic;
			items.add(item);
			
			item = new TabItem();
			item.title = "新生报到";
			item.fragment = StrangerReportFragment.newInstance(collegeId);
			item.position = R.drawable.uc_new_stu_newreport_ic;
			items.add(item);
			
			item = new TabItem();
			item.title = "校园地图";
			item.fragment = CampusMapFragment.newInstance(collegeId);
			item.position = R.drawable.uc_new_stu_campusmap_ic;
			items.add(item);
			
			item = new TabItem();
			item.title = "学校交通";
			item.fragment = SchoolTrafficFragment.newInstance(collegeId);
			item.position = R.drawable.uc_new_stu_schooltraffic_ic;
			items.add(item);
			
			item = new TabItem();
			item.title = "周边美食";
			item.fragment = NewStuNearbyCateFragment.newInstance(collegeId);
			item.position = R.drawable.uc_new_stu_nearbycate_ic;
			items.add(item);
			
			item = new TabItem();
			item.title = "周边旅行";
			item.fragment = NearbyTravelFragment.newInstance(collegeId);
			item.position = R.drawable.uc_new_stu_nearbytravel_ic;
			items.add(item);
		}
		
		private TabItem getItemAt(int position) {
			return items.get(position);
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			return getItemAt(position);
		}

		@Override
		public final long getItemId(int position) {
			// The id is simply the position.
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			TextView v = null;
			// New rows are inflated and sized to 180 by 60 dp. A recycled row has its left
			// drawable cleared, so an entry without an icon does not keep the icon of the row it
			// reuses.
			if (convertView == null) {
				v = (TextView) LayoutInflater.from(context).inflate(R.layout.uc_new_stu_list_item, null);
				v.setWidth((int) (180*density));
				v.setHeight((int) (60*density));
			}else {
				v = (TextView) convertView;
				v.setCompoundDrawables(null, null, null, null);
			}
			
			TabItem item = getItemAt(position);
			// A value of 0 means no icon. setBounds is required because setCompoundDrawables draws
			// using the drawable's own bounds.
			if (item.position != 0) {
				Drawable d = context.getResources().getDrawable(item.position);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				v.setCompoundDrawables(d, null, null, null);
			}
			v.setText(item.title);
			return v;
		}
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While the drawer is open, any touch that reaches the activity only closes it. Otherwise
		// the event is forwarded to the drawer view so it can track a drag. The default handling
		// runs in both cases.
		if (drawerView.isOpen()) {
			drawerView.closeDrawer(true);
		}else {
			drawerView.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
}
