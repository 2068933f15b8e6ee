/*
 * Serves a prebuilt list of fragments to the pager by position, with the page count equal to the
 * list size.
 */
package com.cmcc.wificity.movie.activity;

import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentManager;
import com.pelvirex.plugin.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

final class MovieStillPagerAdapter extends FragmentStatePagerAdapter {
    final MovieStillDetailActivity activity;
    private List<Fragment> fragments;

    /**
     * The raw List is stored unchecked. Every element must therefore be a Fragment, or getItem
     * throws ClassCastException when it returns that element.
     */
    public MovieStillPagerAdapter(MovieStillDetailActivity activity, FragmentManager fragmentManager, List fragments) {
    	super(fragmentManager);
    	this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        // Valid positions run from 0 to getCount() - 1, matching the list indices.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
