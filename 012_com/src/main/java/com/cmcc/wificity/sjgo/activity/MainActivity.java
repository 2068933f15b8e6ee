/*
 * Hosts the bottom tab bar with five fragments, built from three parallel arrays indexed by tab
 * position. The cart tab at index 3 shows a badge with the local cart count, and a CartObserver
 * built with MainHandler watches the cart provider URI from onResume onward. Static flags on
 * ActivityStack switch tabs when fragments resume. Back returns to the first tab before it closes
 * the screen, and onDestroy finishes every activity in ActivityStack and clears the bitmap cache.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cart.CartFragment;
import com.cmcc.wificity.sjgo.home.HomeFragment;
import com.cmcc.wificity.sjgo.home.BillboardFragment;
import com.cmcc.wificity.sjgo.cate.CategoryFragment;
import com.cmcc.wificity.sjgo.datebase.CartCountDao;
import com.cmcc.wificity.sjgo.datebase.CartProvider;
import com.cmcc.wificity.sjgo.mine.OrderListFragment;
import com.cmcc.wificity.sjgo.observer.CartObserver;
import com.cmcc.wificity.sjgo.view.BitmapCache;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;

/**
 * 首页
 * 
 * 调度器和底部菜单的实现
 * 
 */
public class MainActivity extends BaseActivity {
	/**
	 * TAB_TITLES, TAB_ICONS and tabClasses must keep the same length and order, because onCreate
	 * indexes all three by the same i.
	 */
	private static final String[] TAB_TITLES = { "首页", "分类", "排行榜", "购物车", "我的" };
	private static final int[] TAB_ICONS = { R.drawable.icon_nav_home,
			R.drawable.icon_nav_classification, R.drawable.icon_nav_ranking,
			R.drawable.icon_nav_cars, R.drawable.icon_nav_my };

	private Class<?>[] tabClasses = { HomeFragment.class,
			CategoryFragment.class, BillboardFragment.class, CartFragment.class,
			OrderListFragment.class };

	public static int lastTab = -1;

	/** Goods id of a detail page the home is about to open ("" for none): the home then loads without a dialog. */
	public static String pendingGoodsId = "";

	/**
	 * Static, so it can be reached without an instance; each onCreate replaces it.
	 */
	public static FragmentTabHost tabHost;

	private Handler handler = new MainHandler(this);
	private CartObserver cartObserver = new CartObserver(handler);

	/**
	 * Takes a tab indicator view and finds its badge: a cart total above 0 shows the number, while
	 * 0 or less hides it. A null view is ignored.
	 */
	final void updateBadge(View view) {
		if (view != null) {
			TextView badge = (TextView) view.findViewById(R.id.textView2);
			CartCountDao cartDao = new CartCountDao(getActivity());
			if (cartDao.getTotalCount() > 0) {
				badge.setText("" + cartDao.getTotalCount());
				badge.setVisibility(View.VISIBLE);
			} else {
				badge.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab; the fragments go into the tabcontent container.
		tabHost.setup(getActivity(), getSupportFragmentManager(),
				android.R.id.tabcontent);
		for (int i = 0; i < TAB_TITLES.length; i++) {
			// Tab tags are the index as a string, "0" through "4".
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i));
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.item_tab_main, null);
			view.findViewById(R.id.rl_indiactor).setBackgroundResource(
					R.drawable.selecter_tabbar_background);
			((ImageView) view.findViewById(R.id.iv_image))
					.setImageResource(TAB_ICONS[i]);
			((TextView) view.findViewById(R.id.tv_title)).setText(TAB_TITLES[i]);
			tabSpec.setIndicator(view);
			tabHost.addTab(tabSpec, tabClasses[i], null);

			TextView badge = (TextView) view.findViewById(R.id.textView2);
			// Only the cart tab gets a badge; the badges on the other tabs are hidden.
			if (i == 3) {
				updateBadge(view);
			} else {
				badge.setVisibility(View.GONE);
			}
		}
		// Sets result code 1 for the caller, which LauchActivity started with request code 1.
		getActivity().setResult(1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onResume.
		getActivity().getContentResolver().unregisterContentObserver(
				cartObserver);
		if (ActivityStack.activities != null && ActivityStack.activities.size() > 0) {
			for (int i = 0; i < ActivityStack.activities.size(); ++i) {
				ActivityStack.activities.get(i).finish();
			}
		}
		BitmapCache.getInstance().clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// On the first tab, back closes the screen; on any other tab it switches to tab 0 and
			// consumes the key. Repeats from a held key are passed on.
			if (tabHost.getCurrentTab() == 0) {
				this.finish();
			} else {
				tabHost.setCurrentTab(0);
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {

		super.onResume();
		try {

			// Unregisters before registering, so repeated resumes do not add the observer twice;
			// any exception is printed and ignored.
			getActivity().getContentResolver().unregisterContentObserver(
					cartObserver);
			getActivity()
					.getContentResolver()
					.registerContentObserver(CartProvider.CONTENT_URI, true,
							cartObserver);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		// Each flag is cleared before the switch, so a request moves the tab only once. If both
		// flags are set, toMine wins because it runs last.
		if (ActivityStack.toCart) {

			ActivityStack.toCart = false;
			tabHost.setCurrentTab(3);
		}
		if (ActivityStack.toMine) {

			ActivityStack.toMine = false;
			tabHost.setCurrentTab(4);
		}
	}

}
