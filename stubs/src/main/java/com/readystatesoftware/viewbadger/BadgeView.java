// Stand-in for the android-viewbadger library: a small count label for a view (a = set margins, b = hide, also show/hide); starts hidden.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class BadgeView extends TextView {
	private final View target;
	private final int tabIndex;
	private int position;
	private int horizontalMargin;
	private int verticalMargin;

	public BadgeView(Context context, View target, int tabIndex) {
		super(context);
		this.target = target;
		this.tabIndex = tabIndex;
		setVisibility(View.GONE);
	}

	public void setBadgePosition(int position) {
		this.position = position;
	}

	public void a(int horizontal, int vertical) {
		horizontalMargin = horizontal;
		verticalMargin = vertical;
	}

	public void b() {
		setVisibility(View.GONE);
	}

	public void hide() {
		b();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}
}
