package com.cmcc.wificity.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;

/**
 * A row of equal-width tabs (tabbar_item each); the selected one is marked and reported.
 */
public class BBSTabBar extends LinearLayout {

	public interface OnBBSFloatItemClickListener {
		public void OnBBSFloatItemClick(int position);
	}

	private OnBBSFloatItemClickListener listener;
	private int count;
	boolean enabled = true;

	private final OnClickListener tabClick = new OnClickListener() {
		public void onClick(View v) {
			if (enabled) {
				setCurrentItem(Integer.parseInt(v.getTag().toString()));
			}
		}
	};

	public BBSTabBar(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public BBSTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Builds one tab per title and selects curIndex; later selections are reported to the listener. */
	public void setTabContent(String[] content, int curIndex, OnBBSFloatItemClickListener listener) {
		removeAllViews();
		count = content.length;
		for (int i = 0; i < count; i++) {
			View item = LayoutInflater.from(getContext()).inflate(R.layout.tabbar_item, this, false);
			Button button = (Button) item.findViewById(R.id.button);
			button.setText(content[i]);
			button.setTag(i + "");
			button.setOnClickListener(tabClick);
			if (i == count - 1) {
				item.findViewById(R.id.divide).setVisibility(View.GONE);
			}
			addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// the first selection is only shown: callers load the first tab themselves once ready
		this.listener = null;
		setCurrentItem(curIndex);
		this.listener = listener;
	}

	public void setCurrentItem(int index) {
		for (int i = 0; i < count; i++) {
			View item = getChildAt(i);
			item.findViewById(R.id.button).setSelected(i == index);
			item.findViewById(R.id.bottom).setBackgroundColor(
					Color.parseColor(i == index ? "#FF4E53" : "#D0D0D0"));
		}
		if (listener != null) {
			listener.OnBBSFloatItemClick(index);
		}
	}

	/** Shows or hides the tips mark of one tab. */
	public void ChangeIndexTipsStatus(int index, boolean flag) {
		if (index < count) {
			getChildAt(index).findViewById(R.id.tips).setVisibility(flag ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
