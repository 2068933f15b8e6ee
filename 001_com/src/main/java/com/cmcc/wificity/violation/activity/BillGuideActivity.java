package com.cmcc.wificity.violation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.cmcc.wificity.R;

/**
 * The bill guide shown the first time a year with a bill is listed: the guide picture, closed by a
 * tap.
 */
public class BillGuideActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView guide = new ImageView(this);
		guide.setImageResource(R.drawable.bill_guide_content);
		guide.setOnClickListener(new BillGuideCloseListener(this));
		setContentView(guide);
	}
}
