/*
 * Title bar for a group of screens. It inflates activity_title into itself and reads an optional
 * right-button drawable, a visibility flag and a title from the WicityTitle attributes. Its back
 * button closes the whole tracked group through YyghBackClickListener. The context must be an
 * Activity, since it is cast for the back action and for the title.
 */
package com.cmcc.wificity.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class YYGHTitleView extends LinearLayout {
	private ImageButton activityRightBtn;
	private TextView activityName;
	private ImageButton activityBack;
	Context mContext;

	public YYGHTitleView(Context context) {
		this(context, null);

	}

	@SuppressWarnings("deprecation")
	public YYGHTitleView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.activity_title, this);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WicityTitle);
		// Index 1 decides whether the right button is shown, index 0 gives its background and
		// index 2 gives the title.
		boolean visible = a.getBoolean(1, false);
		Drawable drawable = a.getDrawable(0);
		String titlname = a.getString(2);
		a.recycle();
		activityBack = (ImageButton) findViewById(R.id.btn_back);
		activityName = (TextView) findViewById(R.id.title_name);
		activityRightBtn = (ImageButton) findViewById(R.id.right_btn);

		// When the flag is false, the button keeps whatever visibility the layout gives it.
		if (visible) {
			activityRightBtn.setVisibility(View.VISIBLE);
			activityRightBtn.setBackgroundDrawable(drawable);
		}

		Activity activity = (Activity) context;
		activityBack.setOnClickListener(new YyghBackClickListener(this,activity));

		// An empty title attribute borrows the Activity's title, while a set one also becomes the
		// Activity's title.
		if (TextUtils.isEmpty(titlname)) {
			activityName.setText(activity.getTitle());// 对于没设title的，以Activity的标题为主
		} else {
			activityName.setText(titlname);
			activity.setTitle(titlname);// 以View的为主
		}
		mContext = context;

	}

	public View getRightBtn() {
		return this.activityRightBtn;
	}

	public void setOnBackLisener(android.view.View.OnClickListener l) {
		this.activityBack.setOnClickListener(l);
	}

	public void setOnBackLogLisener(final String name) {
		// Replaces the group-closing listener with one that finishes only the host Activity; name
		// is not read.
		this.activityBack.setOnClickListener(new YyghBackOnlyClickListener(this));
	}

	public void setRightListener(android.view.View.OnClickListener l) {
		this.activityRightBtn.setOnClickListener(l);
	}

	public void setTilte(String name) {
		this.activityName.setText(name);
	}

	public void setTitle(int resId) {
		// Resolves the string resource and sets only this view's text, not the Activity's title.
		setTilte(this.getContext().getString(resId));
	}

	public void setVisible(int visible) {
		this.activityRightBtn.setVisibility(visible);
	}

}
