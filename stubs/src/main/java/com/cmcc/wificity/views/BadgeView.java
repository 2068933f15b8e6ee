// Stand-in for the renamed copy of the open-source view badger (BadgeView): a small badge drawn over a target view.
package com.cmcc.wificity.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

	private final View target;

	private int badgePosition = 2;

	private int badgeMargin;

	private boolean attached;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setVisibility(View.GONE);
	}

	public void setBadgeBackgroundColor(int color) {
		setBackgroundColor(color);
	}

	/** 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre; others top right. */
	public void setBadgePosition(int position) {
		badgePosition = position;
	}

	public void setBadgeMargin(int margin) {
		badgeMargin = margin;
	}

	public void show() {
		attach();
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/** Puts the target and the badge in one frame, where the target stood. */
	private void attach() {
		if (attached || !(target.getParent() instanceof ViewGroup)) {
			return;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout frame = new FrameLayout(getContext());
		parent.addView(frame, index, params);
		frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		int gravity;
		switch (badgePosition) {
		case 1:
			gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case 3:
			gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case 4:
			gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case 5:
			gravity = Gravity.CENTER;
			break;
		default:
			gravity = Gravity.RIGHT | Gravity.TOP;
		}
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
		badgeParams.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
		frame.addView(this, badgeParams);
		attached = true;
	}
}
