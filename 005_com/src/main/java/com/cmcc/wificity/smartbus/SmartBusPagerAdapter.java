/*
 * Supplies a ViewPager with pages from a list of SmartBusBaseFragment, using
 * FragmentStatePagerAdapter. The page count is the list's size, and each position returns the
 * fragment at that index, cast to the plugin Fragment type.
 */
package com.cmcc.wificity.smartbus;

import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentManager;
import com.pelvirex.plugin.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 类说明       : ViewPager适配器
 *
 */
public final class SmartBusPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * This is the caller's list itself, so getCount reflects its size at each call.
	 */
	private List<SmartBusBaseFragment> fragments;
	
	/**
	 * <dl>
	 *  <dd>重写构造方法，传入fragmentManager</dd>
	 *  <dd>传入需要管理的fragments</dd>
	 * 	</dl>
	 *  @param fm FragmentManager对象
	 *  @param fragments 需要管理的Fragments
	 */
	public SmartBusPagerAdapter(FragmentManager fm, List<SmartBusBaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
    public int getCount() {
		return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
    	return (Fragment) fragments.get(position);
    }

}
