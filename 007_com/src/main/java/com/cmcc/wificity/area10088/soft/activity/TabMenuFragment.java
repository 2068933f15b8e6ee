/*
 * Builds a row of five tabs at creation and keeps exactly one of them marked selected. Each tab
 * pairs a title from tabTitles with the icon at the same index in tabIcons, so the two arrays must
 * stay the same length and order. selectTab can be called before the row exists: it only stores
 * the index, and onCreate applies it once the views are built. onTabClicked updates the selection
 * first and then reports the index to the listener, if one is set.
 */
package com.cmcc.wificity.area10088.soft.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;

/**
 * 菜单
 */
@ContentLayout(R.layout.tab_menu)
public final class TabMenuFragment extends BaseFragment {
	/**
	 * Tab titles in display order; index i also picks tabIcons[i] and is the value passed to
	 * selectTab and the listener.
	 */
	public static final String[] tabTitles = new String[] {
		" 私人定制", " 4G优惠购机", " 4G资费专区", " 优惠赠送", " 个人账单"
	};
	
	@ViewInject(R.id.sub_menu_bar)
	private LinearLayout menuContainer;
	
	/**
	 * Remembered across the gap before onCreate, so a selection made early still takes effect when
	 * the tabs are created.
	 */
	private int selectedIndex = 0;
	
	private TextView[] menuItems;
	
	
	/**
	 * Clears every tab and then marks only the given index; when the tabs are not built yet, it
	 * stores the index and leaves the views alone.
	 */
	public final void selectTab(int index) {
		this.selectedIndex = index;
		if (menuItems != null) {
			for (TextView item : menuItems) {
				item.setSelected(false);
			}
			menuItems[index].setSelected(true);
		}
	}

	private MenuClickListener menuListener;
	
	public final void setMenuListener(MenuClickListener listener) {
		this.menuListener = listener;
	}
	
	public final void onTabClicked(int tabIndex) {
		selectTab(tabIndex);
		if (menuListener != null) {
			menuListener.clickMenu(tabIndex);
		}
	}

	private static final int[] tabIcons = new int[] {
		R.drawable.pic_btn_personal,
		R.drawable.pic_btn_4g,
		R.drawable.pic_btn_4g_zifei,
		R.drawable.pic_btn_sent,
		R.drawable.pic_btn_bill
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuItems = new TextView[tabTitles.length];
		for (int i = 0; i < tabTitles.length; i ++) {
			View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_menu_item, null);
			TextView menuText = (TextView) menuView.findViewById(R.id.tabItemText);
			menuText.setText(tabTitles[i]);
			menuText.measure(0, 0);
			Drawable d = getResources().getDrawable(tabIcons[i]);
			// Uses the minimum height for both width and height, so the icon is drawn square; a
			// drawable with minimum height 40 gets bounds 0,0,40,40.
			d.setBounds(0, 0, d.getMinimumHeight(), d.getMinimumHeight());
			menuText.setCompoundDrawables(d, null, null, null);
			menuText.setBackgroundResource(R.drawable.sub_menu_bg);
			menuText.setClickable(true);
			// the tag carries the tab index for the click listener
			menuText.setTag(i);
			menuItems[i] = menuText;
			menuText.setOnClickListener(new TabClickListener(this));
			// Adds the whole inflated item view to the container, not just its TextView.
			menuContainer.addView(menuView);
		}
		menuItems[selectedIndex].setSelected(true);
	}
	
}
