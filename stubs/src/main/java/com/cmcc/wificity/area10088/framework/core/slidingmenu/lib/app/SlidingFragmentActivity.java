// Stand-in for the renamed open-source sliding menu (SlidingFragmentActivity): a plug-in screen whose content sits in a SlidingMenu with the behind view beside it; only the called members.
package com.cmcc.wificity.area10088.framework.core.slidingmenu.lib.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.area10088.framework.core.slidingmenu.lib.SlidingMenu;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

public class SlidingFragmentActivity extends BaseFragmentActivity {
	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(getActivity());
		}
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(getActivity()).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		getSlidingMenu().setContent(view);
		super.setContentView(getSlidingMenu());
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		setContentView(view);
	}

	public void setBehindContentView(int layoutResID) {
		getSlidingMenu().setMenu(LayoutInflater.from(getActivity()).inflate(layoutResID, null));
	}

	public void setBehindContentView(View view) {
		getSlidingMenu().setMenu(view);
	}

	public void toggle() {
		getSlidingMenu().toggle();
	}

	public void showMenu() {
		getSlidingMenu().showMenu();
	}

	public void showContent() {
		getSlidingMenu().showContent();
	}
}
