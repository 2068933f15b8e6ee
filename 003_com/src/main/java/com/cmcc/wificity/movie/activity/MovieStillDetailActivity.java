/*
 * Shows a swipeable pager of movie still images, one page per URL in the comma-separated
 * "stillList" extra, opening on the page given by "index" and titled with "filmName". onCreate
 * does all the setup. It logs the page visit, builds the image options, creates a
 * MovieStillFragment for each URL, hands that list to MovieStillPagerAdapter and selects the start
 * page. onClick handles only the back button, which finishes the activity.
 */
package com.cmcc.wificity.movie.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MovieStillDetailActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private ViewPager viewPager;
	private List<Fragment> fragments;
	private int startIndex = 0;
	View backButton;
	/**
	 * Built in onCreate. Images are cached in memory and on disc, and default_error is shown for
	 * an empty URI, for a failed load and while loading.
	 */
	DisplayImageOptions displayOptions;
	private TextView titleView;
	private String stillUrls;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageAccessLog.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog
				.joinFields(getClass().getName(), "", "看电影剧照详情"));

		setContentView(R.layout.activity_movie_still_detail);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().showImageForEmptyUri(R.drawable.default_error)
				.showImageOnFail(R.drawable.default_error)
				.showStubImage(R.drawable.default_error).build();
		Intent intent = getIntent();
		stillUrls = intent.getStringExtra("stillList");
		int index = intent.getIntExtra("index", 0);
		startIndex = index;

		viewPager = (ViewPager) findViewById(R.id.movie_view);
		fragments = new ArrayList<Fragment>();

		// A string with no comma becomes a single page. Otherwise split gives one page per piece:
		// "a.jpg,b.jpg,c.jpg" gives three pages, and split drops trailing empty pieces, so
		// "a.jpg,b.jpg," gives two.
		if (stillUrls.contains(",")) {
			String[] urls = stillUrls.split(",");
			if (urls != null && urls.length > 0) {
				for (int i = 0; i < urls.length; i++) {
					MovieStillFragment fragment = new MovieStillFragment(
							MovieStillDetailActivity.this, urls[i]);
					fragments.add(fragment);
				}
			}
		} else {
			MovieStillFragment fragment = new MovieStillFragment(
					MovieStillDetailActivity.this, stillUrls);
			fragments.add(fragment);
		}

		viewPager.setAdapter(new MovieStillPagerAdapter(
				MovieStillDetailActivity.this, getSupportFragmentManager(),
				fragments));
		// The start page comes from the "index" extra, which is 0 when absent; index 2 with three
		// URLs opens on the third still.
		viewPager.setCurrentItem(startIndex);
		backButton = (LinearLayout) findViewById(R.id.top_bar_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setText(getIntent().getStringExtra("filmName"));
	}

}
