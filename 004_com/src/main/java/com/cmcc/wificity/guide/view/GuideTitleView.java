/*
 * Title bar view that inflates its own layout, wires the back button and exposes the detail text
 * view so callers can change its content.
 */
package com.cmcc.wificity.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;

public class GuideTitleView extends LinearLayout {

	private ImageButton backButton;
	
	private TextView detailTextView;
	
	public GuideTitleView(Context context) {
		this(context, null);
	}

	public GuideTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.guide_title_layout, this);
		backButton = (ImageButton) findViewById(R.id.guide_title_back);
		detailTextView = (TextView) findViewById(R.id.guide_title_detail);
		// Click handling is passed to a BackClickListener built with this view and the context.
		backButton.setOnClickListener(new BackClickListener(this, context));
	}
	
	public TextView getDetailTextView() {
		return detailTextView;
	}
	
}
