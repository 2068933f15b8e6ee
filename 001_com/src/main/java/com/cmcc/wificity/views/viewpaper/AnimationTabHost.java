package com.cmcc.wificity.views.viewpaper;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.List;

/**
 * Tab host of an ActivityGroup whose tabs each run one activity; the content slides in from the
 * side of the tab chosen.
 */
public class AnimationTabHost extends TabHost {
	private int currentTab;

	public AnimationTabHost(Context context) {
		super(context);
	}

	public AnimationTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActivities(List<Intent> intents) {
		setActivities(intents, null);
	}

	/** One tab per intent, labelled by titles (by position when absent). */
	public void setActivities(List<Intent> intents, String[] titles) {
		if (findViewById(android.R.id.tabs) == null) {
			LinearLayout column = new LinearLayout(getContext());
			column.setOrientation(LinearLayout.VERTICAL);
			TabWidget tabs = new TabWidget(getContext());
			tabs.setId(android.R.id.tabs);
			FrameLayout content = new FrameLayout(getContext());
			content.setId(android.R.id.tabcontent);
			column.addView(tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			column.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		setup(((ActivityGroup) getContext()).getLocalActivityManager());
		for (int i = 0; i < intents.size(); i++) {
			String title = titles != null && i < titles.length ? titles[i] : String.valueOf(i + 1);
			addTab(newTabSpec("tab" + i).setIndicator(title).setContent(intents.get(i)));
		}
	}

	@Override
	public void setCurrentTab(int index) {
		boolean toRight = index > currentTab;
		super.setCurrentTab(index);
		View view = getCurrentView();
		if (view != null && index != currentTab) {
			view.startAnimation(toRight ? slideInFromRight()
					: AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left));
		}
		currentTab = index;
	}

	private Animation slideInFromRight() {
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		slide.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
		return slide;
	}
}
