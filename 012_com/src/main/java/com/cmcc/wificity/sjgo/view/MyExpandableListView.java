package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** A ExpandableListView as tall as all its rows, for use inside a ScrollView. */
public class MyExpandableListView extends ExpandableListView {

	public MyExpandableListView(Context context) {
		super(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
