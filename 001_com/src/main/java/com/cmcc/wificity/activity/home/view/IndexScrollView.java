/*
 * ScrollView that changes only one thing: focus requests whose focused view is a WebView are
 * dropped. Every other request reaches the normal ScrollView handling, which scrolls to the
 * focused child.
 */
package com.cmcc.wificity.activity.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

public class IndexScrollView extends ScrollView {
	public IndexScrollView(Context context) {
		super(context);
	}

	public IndexScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// A focused WebView child must not make the scroll view jump to it
	@Override
	public void requestChildFocus(View child, View focused) {
		if (!(focused instanceof WebView)) {
			super.requestChildFocus(child, focused);
		}
	}
}
