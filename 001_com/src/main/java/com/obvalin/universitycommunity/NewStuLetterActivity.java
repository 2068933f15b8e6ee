/*
 * Shows the welcome letter screen and records in the "letter" preference file that it has been
 * read. startTravel opens NewStuMainActivity with the same collegeId and collegeName, then closes
 * this screen.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class NewStuLetterActivity extends UcActivity {
	/**
	 * Preference file name and key are public so other classes can read the same read-letter flag.
	 */
	public static final String SHARED_NAME = "letter";
	public static final String isReadLetter = "isReadLetter";

	private String collegeId;
	private String collegeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		collegeId = getIntent().getStringExtra("collegeId");
		collegeName = getIntent().getStringExtra("collegeName");
		// The flag is set as soon as the screen is created, before any user action. commit writes
		// it synchronously.
		getSharedPreferences(SHARED_NAME, MODE_PRIVATE).edit().putBoolean(isReadLetter, true)
				.commit();

		setContentView(R.layout.uc_new_stu_letter);

		TextView tvTitle = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
		tvTitle.setText(R.string.uc_freshman_secrect);
		ImageView imgBack = (ImageView) findViewById(R.id.imgBack_uc_commontitle);
		imgBack.setOnClickListener(new LetterCloseClickListener(this));
		TextView tvOpt1 = (TextView) findViewById(R.id.tvOpt1_uc_commontitle);
		tvOpt1.setVisibility(View.GONE);
		findViewById(R.id.tvOpt2_uc_commontitle).setVisibility(View.GONE);

		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
	}

	public void startTravel(View v) {
		Intent intent = new Intent(this, NewStuMainActivity.class);
		intent.putExtra("collegeId", collegeId);
		intent.putExtra("collegeName", collegeName);
		startActivity(intent);
		// Finishing here means going back from the main screen does not return to the letter.
		finish();
	}
}
