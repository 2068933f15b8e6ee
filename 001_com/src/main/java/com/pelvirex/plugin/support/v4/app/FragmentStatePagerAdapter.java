package com.pelvirex.plugin.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages that are fragments; a page that leaves the pager is removed, and made again by getItem.
 */
public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

	private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

	public FragmentStatePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (mFragments.size() > position && mFragments.get(position) != null) {
			return mFragments.get(position);
		}
		Fragment fragment = getItem(position);
		fragment.setUserVisibleHint(false);
		while (mFragments.size() <= position) {
			mFragments.add(null);
		}
		mFragments.set(position, fragment);
		transaction().add(container.getId(), fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (position < mFragments.size()) {
			mFragments.set(position, null);
		}
		transaction().remove((Fragment) object);
	}
}
