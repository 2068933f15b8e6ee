/*
 * Page-picker screen. It reads the current page, total pages and a uuid from the intent, using -1
 * when a number is missing. It labels the current position and wires plus, minus, first, last,
 * text-input, cancel and confirm listeners, which all get this activity and can share page,
 * totalPage, uuid and editText. BBSActionReceiver acts on a "pageJump" broadcast only when its
 * uuid matches the receiving screen's uuid.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class PageJumpActivity extends Activity {
	int page;
	int totalPage;
	String uuid;
	private ImageButton plusButton, minusButton;
	private TextView label;
	EditText editText;
	private TextView firstPageView;
	private TextView lastPageView;
	private Button cancelButton;
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_pagejump);
		page = getIntent().getIntExtra("page", -1);
		totalPage = getIntent().getIntExtra("totalpage", -1);
		uuid = getIntent().getStringExtra("uuid");
		plusButton = (ImageButton) findViewById(R.id.jia);
		minusButton = (ImageButton) findViewById(R.id.jian);
		label = (TextView) findViewById(R.id.label);
		editText = (EditText) findViewById(R.id.edittext);
		firstPageView = (TextView) findViewById(R.id.first_tv);
		lastPageView = (TextView) findViewById(R.id.end_tv);
		// The first and last shortcuts appear only when there is more than one page; a missing
		// total (-1) hides them.
		if (totalPage > 1) {
			firstPageView.setVisibility(View.VISIBLE);
			lastPageView.setVisibility(View.VISIBLE);
		} else {
			firstPageView.setVisibility(View.GONE);
			lastPageView.setVisibility(View.GONE);
		}
		// Moves the cursor to the end of any text the layout already holds.
		editText.setSelection(editText.getText().toString().length());	
		cancelButton = (Button) findViewById(R.id.cancel);
		confirmButton = (Button) findViewById(R.id.confirm);
		// With page 3 and totalPage 10 the label reads "当前3/10页"; missing extras show -1.
		label.setText("当前" + page + "/" + totalPage + "页");
		cancelButton.setOnClickListener(new PageJumpCancelClickListener(this));
		editText.addTextChangedListener(new PageInputWatcher(this));
		confirmButton.setOnClickListener(new PageJumpConfirmClickListener(this));
		plusButton.setOnClickListener(new NextPageClickListener(this));
		minusButton.setOnClickListener(new PageJumpPreviousClickListener(this));
		firstPageView.setOnClickListener(new FirstPageClickListener(this));
		lastPageView.setOnClickListener(new LastPageClickListener(this));
	}
}
