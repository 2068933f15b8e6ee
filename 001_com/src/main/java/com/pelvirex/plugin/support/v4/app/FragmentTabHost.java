package com.pelvirex.plugin.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments: the fragment of the chosen tab is shown in the container
 * given to setup, the one of the tab left is detached.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

	static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		Fragment fragment;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

	private Context mContext;

	private FragmentManager mFragmentManager;

	private int mContainerId;

	private OnTabChangeListener mOnTabChangeListener;

	private TabInfo mLastTab;

	public FragmentTabHost(Context context) {
		super(context, null);
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Builds the tab row and tab content that TabHost needs when the layout has none. */
	private void ensureHierarchy(Context context) {
		if (findViewById(android.R.id.tabs) == null) {
			LinearLayout ll = new LinearLayout(context);
			ll.setOrientation(LinearLayout.VERTICAL);
			addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			TabWidget tw = new TabWidget(context);
			tw.setId(android.R.id.tabs);
			ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
			FrameLayout fl = new FrameLayout(context);
			fl.setId(android.R.id.tabcontent);
			ll.addView(fl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		ensureHierarchy(context);
		super.setup();
		mContext = context;
		mFragmentManager = manager;
		mContainerId = containerId;
		super.setOnTabChangedListener(this);
	}

	/** Short name of setup. */
	public void a(Context context, FragmentManager manager, int containerId) {
		setup(context, manager, containerId);
	}

	@Override
	public void setOnTabChangedListener(OnTabChangeListener l) {
		mOnTabChangeListener = l;
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		tabSpec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				View v = new View(mContext);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}
		});
		mTabs.add(new TabInfo(tabSpec.getTag(), clss, args));
		addTab(tabSpec);
	}

	/** Short name of addTab. */
	public void a(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		addTab(tabSpec, clss, args);
	}

	/** Shows the current tab's fragment once the host is on screen, if no tab change did yet. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		doTabChanged(getCurrentTabTag());
		if (mFragmentManager != null) {
			mFragmentManager.executePendingTransactions();
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		doTabChanged(tabId);
		if (mOnTabChangeListener != null) {
			mOnTabChangeListener.onTabChanged(tabId);
		}
	}

	private void doTabChanged(String tabId) {
		TabInfo newTab = null;
		for (TabInfo tab : mTabs) {
			if (tab.tag.equals(tabId)) {
				newTab = tab;
			}
		}
		if (newTab != null && mLastTab != newTab && mFragmentManager != null) {
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			if (mLastTab != null && mLastTab.fragment != null) {
				ft.detach(mLastTab.fragment);
			}
			if (newTab.fragment == null) {
				try {
					newTab.fragment = (Fragment) newTab.clss.newInstance();
				} catch (Exception e) {
					throw new RuntimeException("Unable to instantiate fragment " + newTab.clss.getName(), e);
				}
				newTab.fragment.setArguments(newTab.args);
				ft.add(mContainerId, newTab.fragment, newTab.tag);
			} else {
				ft.attach(newTab.fragment);
			}
			mLastTab = newTab;
			ft.commit();
		}
	}
}
