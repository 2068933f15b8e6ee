/*
 * Search entry screen. It keeps the formid and type extras, a keyword field and a type label;
 * tapping the label goes to SearchTypeToggleListener, and the submit and back buttons have their
 * own listeners. initPopupWindow builds the popup of four type options from a width it is given. A
 * global-layout listener is registered on the type label, which fires once the label has been laid
 * out.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class SearchActivity extends Activity {

	private Button searchButton;

	private Button cancelButton;

	String type;

	TextView typeView;
	/**
	 * Starts as "0" until changed elsewhere.
	 */
	String selectedType = "0";
	PopupWindow popupWindow;

	EditText keywordEdit;

	String formId;

	// Builds the search type popup with the given width
	static void initPopupWindow(SearchActivity activity, int width) {
		// All four options share activity.clickListener, so that listener has to tell them apart
		// by the view it receives.
		View view = LayoutInflater.from(activity).inflate(R.layout.search_pop, null);
		TextView text0 = (TextView) view.findViewById(R.id.text0);
		TextView text1 = (TextView) view.findViewById(R.id.text1);
		TextView text2 = (TextView) view.findViewById(R.id.text2);
		TextView text3 = (TextView) view.findViewById(R.id.text3);
		text0.setOnClickListener(activity.clickListener);
		text1.setOnClickListener(activity.clickListener);
		text2.setOnClickListener(activity.clickListener);
		text3.setOnClickListener(activity.clickListener);
		activity.popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOutsideTouchable(true);
		// A background drawable is set because a PopupWindow without one does not dismiss on
		// outside touches on older Android versions; focusable lets the back key close it.
		activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_main);

		formId = getIntent().getStringExtra("formid");
		type = getIntent().getStringExtra("type");
		keywordEdit = (EditText) findViewById(R.id.keyword);
		typeView = (TextView) findViewById(R.id.type);
		searchButton = (Button) findViewById(R.id.search);
		cancelButton = (Button) findViewById(R.id.cancel);

		typeView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupWidthLayoutListener(this));
		typeView.setOnClickListener(new SearchTypeToggleListener(this));
		cancelButton.setOnClickListener(new SearchBackClickListener(this));
		searchButton.setOnClickListener(new SearchSubmitClickListener(this));
	}

	/**
	 * As a field initializer this runs when the activity is constructed, so clickListener exists
	 * before onCreate or initPopupWindow reads it.
	 */
	View.OnClickListener clickListener = new SearchTypeSelectListener(this);
}
