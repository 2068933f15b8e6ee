/*
 * Shows coupons or hot shops as horizontal pages of PrivilegeInfoFragment, three items per page,
 * with a row of radio-button dots. The arguments choose the mode: with showTitle it loads coupons
 * for a category and shop id, otherwise it loads hot shops. The request runs on a new thread
 * through CouponsLoader or HotShopsLoader and reports to PrivilegePagerHandler, which fills the
 * pager adapter and builds the dots. The handler reads this fragment's package-private fields and
 * uses the destroyed flag to drop results that arrive after the view is gone.
 */
package com.obvalin.wifipre.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.xml.GetCoupons;
import com.obvalin.wifipre.xml.GetHotShops;

import java.util.ArrayList;

public final class PrivilegePagerFragment extends Fragment {
	
	Context context;
	/**
	 * Cleared in onCreate and onCreateView and set in onDestroyView; PrivilegePagerHandler ignores
	 * every message while it is true.
	 */
	boolean destroyed = false;
	/**
	 * Set to null in onDestroyView, when the view it drives is released.
	 */
	PrivilegePagerAdapter pagerAdapter;
	ViewPager viewPager;
	RadioGroup pointGroup;
	private boolean showTitle;
	private String titleTag;
	private String shopId;
	private String categoryId;
	/**
	 * Only one of the two requests is created per view, chosen by showTitle; the handler checks
	 * which one exists to tell the modes apart.
	 */
	GetHotShops hotShopsRequest;
	GetCoupons couponsRequest;
	/**
	 * Pixel width and height of each page dot the handler adds.
	 */
	int radioButtonSize;
	
	private Handler resultHandler = new PrivilegePagerHandler(this);
	
	/**
	 * The category id is stored under the key "cId", which onCreate reads back.
	 */
	@SuppressWarnings("unused")
	public static final Fragment newInstance(boolean showTitle, String title, String categoryId, String shopId) {
		PrivilegePagerFragment fragment = new PrivilegePagerFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isShowTitle", showTitle);
		bundle.putString("titleTag", title);
		bundle.putString("shopId", shopId);
		bundle.putString("cId", categoryId);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Bundle bundle = getArguments();
		destroyed = false;
		if (bundle != null) {
			showTitle = bundle.getBoolean("isShowTitle");
			titleTag = bundle.getString("titleTag");
			shopId   = bundle.getString("shopId");
			categoryId = bundle.getString("cId");
		}
		// getDimensionPixelSize converts the dimension resource into whole pixels for the dot
		// layout parameters.
		radioButtonSize = getResources().getDimensionPixelSize(R.dimen.predetermine_radioButton_size);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		//初始化ViewPager
		View view = inflater.inflate(R.layout.predetermine_privilegepager, container, false);
		destroyed = false;
		viewPager = (ViewPager) view.findViewById(R.id.vpPrivilegeInfo_privilegepager);
		pointGroup = (RadioGroup) view.findViewById(R.id.rgSelectPoint_privilegepager);
		// The adapter's constructor attaches itself to the pager and registers the page and dot
		// listeners, so no more wiring is needed here.
		pagerAdapter = new PrivilegePagerAdapter(getFragmentManager(), viewPager, pointGroup);

		TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle_privilegepager);
		tvTitle.setText(titleTag);
		
		tvTitle.setVisibility(showTitle?View.VISIBLE : View.GONE);
		if (showTitle) {
			couponsRequest = new GetCoupons(resultHandler, categoryId, shopId);
			// Coupon mode: category and shop id select the coupons, and the request runs off the
			// main thread.
			new Thread(new CouponsLoader(this)).start();
		}
		else {
			hotShopsRequest = new GetHotShops("/info/hvl/json", 0, resultHandler);
			// A limit of 9 at three items per page fills at most three pages.
			hotShopsRequest.setLimit(9);
			new Thread(new HotShopsLoader(this)).start();
		}
		return view;
	}
	
	/**
	 * Splits the item list into pages of three and keeps the dot row in step with the selected
	 * page.
	 */
	final class PrivilegePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener{

		/**
		 * The adapter's own copy of the items; listKey is the bundle key under which each page
		 * receives its slice.
		 */
		private ArrayList<Score> items = new ArrayList<Score>();
		private String listKey = "";
		private RadioGroup radioGroup;

		public PrivilegePagerAdapter(FragmentManager fm, ViewPager viewPager, RadioGroup radioGroup) {
			super(fm);
			this.radioGroup = radioGroup;
			viewPager.setAdapter(this);
			viewPager.setOnPageChangeListener(this);
			radioGroup.setOnCheckedChangeListener(this);
		}

		/**
		 * Replaces the whole list and the key, then asks the pager to rebuild its pages.
		 */
		public final void setItems(ArrayList<? extends Score> items, String listKey) {
			this.items.clear();
			this.items.addAll(items);
			this.listKey = listKey;
			notifyDataSetChanged();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Releases the page's bitmaps before the base class removes it. The cast works because
			// getItem only creates PrivilegeInfoFragment pages.
			if (object != null) {
				PrivilegeInfoFragment fragment = (PrivilegeInfoFragment) object;
				fragment.recycleBitmaps();
			}
			super.destroyItem(container, position, object);
		}
		
		@Override
		public int getCount() {
			// The page count rounds up: 7 items give 7/3 = 2 plus 1 = 3 pages, 6 give 2, and 0
			// give none.
			return items.size() % 3 == 0 ? items.size() / 3 : items.size() / 3 + 1;
		}
		
		@Override
		public Fragment getItem(int position) {
			int itemsSize = items.size();
			Bundle bundle = new Bundle();
			ArrayList<Score> scores = new ArrayList<Score>();
			// The last page takes whatever remains from position*3; with 7 items, page 2 holds
			// only index 6. Every other page holds exactly three.
			if (position == getCount() -1) {
				for (int i = position*3; i < itemsSize; i++) {
					scores.add(items.get(i));
				}
			}
			else {
				scores.add(items.get(position*3));
				scores.add(items.get(position*3+1));
				scores.add(items.get(position*3+2));
			}
			// Stored under listKey, which the handler sets to "coupons" or "shops".
			bundle.putSerializable(listKey, scores);
			// Fragment.instantiate creates the page by class name and sets the bundle as its
			// arguments.
			return Fragment.instantiate(context, PrivilegeInfoFragment.class.getName(), bundle);
		}
		
		
		@Override
		public void onPageSelected(int position) {
			// Dot ids start at 1 (the handler gives page i the id i+1), so page 0 checks id 1.
			radioGroup.check(position+1);
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}
		@Override
		public void onPageScrollStateChanged(int arg0) {}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
		}

	}
	
	
	@Override
	public void onDestroyView() {
		// After this, a request result that arrives late is dropped by the handler through the
		// destroyed flag.
		super.onDestroyView();
		pagerAdapter = null;
		this.destroyed = true;
	}
}
