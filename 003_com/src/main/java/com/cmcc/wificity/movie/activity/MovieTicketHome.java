/*
 * Hosts the movie section's tabs. A top RadioGroup switches between the movie, cinema and mine
 * tabs, and a second RadioGroup shown under the movie tab switches between now-showing and
 * coming-soon. Both groups report to one onCheckedChanged, which creates each fragment on first
 * use, adds it once with addFragment and then passes it to switchFragment. The same method sets
 * which of the sub-tab bar, toggle button and title are visible. The toggle flips the static
 * GlobalFlags.enabled and has the existing list fragments refresh; back, the back key and
 * onDestroy all reset that flag to false.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.movie.AppInitializer;
import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.config.GlobalFlags;
import com.cmcc.wificity.movie.film.CinemaMapFragment;
import com.cmcc.wificity.movie.film.ComingSoonFragment;
import com.cmcc.wificity.movie.film.MyFilmCommentFragment;
import com.cmcc.wificity.movie.film.NowShowingFragment;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

public class MovieTicketHome extends BaseFragmentActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private RadioGroup tabGroup;
	private RadioGroup subTabGroup;
	View backButton;
	TextView titleView;
	/**
	 * Each fragment stays null until its tab is first chosen, except movieFragment, which onCreate
	 * sets. A non-null value means addFragment has already run for it.
	 */
	NowShowingFragment movieFragment = null;
	ComingSoonFragment ticketFragment = null;
	CinemaMapFragment cinemaFragment = null;
	MyFilmCommentFragment mineFragment = null;
	private ImageButton toggleButton;

	/**
	 * Runs one transaction over the target and every fragment field that is not null. For a
	 * fragment they have just created, callers always call addFragment first.
	 */
	private void switchFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.a();
		if (movieFragment != null) {
			transaction.a(movieFragment);
		}
		if (ticketFragment != null) {
			transaction.a(ticketFragment);
		}
		if (cinemaFragment != null) {
			transaction.a(cinemaFragment);
		}
		if (mineFragment != null) {
			transaction.a(mineFragment);
		}
		transaction.b(fragment);
		transaction.b();
	}

	/**
	 * Uses the sample_content_fragment container id in a transaction of its own. Each fragment
	 * passes through here only once, because every caller does so only inside a null check.
	 */
	private void addFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.a();
		transaction.a(R.id.sample_content_fragment, fragment);
		transaction.a();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId can come from either group, since both share this listener; the case values
		// must differ, so one switch covers both groups.
		switch (checkedId) {
		case R.id.tab_movie:
			// Returning to the movie tab brings back whichever sub-tab is checked. If neither is
			// checked, no fragment is switched, but the bar and toggle are still shown.
			if (subTabGroup.getCheckedRadioButtonId() == R.id.subtab_nowshowing) {
				if (movieFragment == null) {
					movieFragment = new NowShowingFragment();
					addFragment(movieFragment);
					switchFragment(movieFragment);
				} else {
					switchFragment(movieFragment);
				}
			} else if (subTabGroup.getCheckedRadioButtonId() == R.id.subtab_comingsoon) {
				if (ticketFragment == null) {
					ticketFragment = new ComingSoonFragment();
					addFragment(ticketFragment);
				}
				switchFragment(ticketFragment);
			}
			subTabGroup.setVisibility(View.VISIBLE);
			toggleButton.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.GONE);
			break;
		case R.id.subtab_nowshowing:
			if (movieFragment == null) {
				movieFragment = new NowShowingFragment();
				addFragment(movieFragment);
				switchFragment(movieFragment);
			} else {
				switchFragment(movieFragment);
			}
			break;
		case R.id.subtab_comingsoon:
			if (ticketFragment == null) {
				ticketFragment = new ComingSoonFragment();
				addFragment(ticketFragment);
			}
			switchFragment(ticketFragment);
			break;
		case R.id.tab_cinema:
			if (cinemaFragment == null) {
				cinemaFragment = new CinemaMapFragment();
				addFragment(cinemaFragment);
			}
			switchFragment(cinemaFragment);
			subTabGroup.setVisibility(View.GONE);
			toggleButton.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("影院");
			break;
		case R.id.tab_mine:
			if (mineFragment == null) {
				mineFragment = new MyFilmCommentFragment();
				addFragment(mineFragment);
			}
			switchFragment(mineFragment);
			subTabGroup.setVisibility(View.GONE);
			toggleButton.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("我的");
			// A pending login on the mine fragment is retried each time this tab is picked.
			if (mineFragment.loginPending) {
				mineFragment.checkLoginAndLoad();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			finish();
			// The flag is static and outlives this activity, so each exit path clears it.
			GlobalFlags.enabled = false;
			break;
		case R.id.top_bar_right:
			// Flips the shared flag, then sets the matching icon and lets whichever list fragments
			// already exist refresh for the new state.
			GlobalFlags.enabled = !GlobalFlags.enabled;
			if (GlobalFlags.enabled) {
				toggleButton.setImageResource(R.drawable.icon_sync_enabled);
			} else {
				toggleButton.setImageResource(R.drawable.icon_sync_disabled);
			}
			if (movieFragment != null) {
				movieFragment.updateEmptyState();
			}

			if (ticketFragment != null) {
				ticketFragment.updateListVisibility();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageAccessLog.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog
				.joinFields(getClass().getName(), "", "看电影主页"));
		setContentView(R.layout.activity_movie_ticket_home);
		AppInitializer.getInstance(getActivity());
		tabGroup = (RadioGroup) findViewById(R.id.tabs_hot_and_hot2);
		tabGroup.setOnCheckedChangeListener(this);
		subTabGroup = (RadioGroup) findViewById(R.id.subtabs_nowshowing_and_comingsoon);
		subTabGroup.setVisibility(View.VISIBLE);
		subTabGroup.setOnCheckedChangeListener(this);
		// The now-showing fragment is created, added and switched in up front, so movieFragment is
		// never null after this.
		movieFragment = new NowShowingFragment();
		addFragment(movieFragment);
		switchFragment(movieFragment);
		backButton = (LinearLayout) findViewById(R.id.top_bar_back);
		backButton.setOnClickListener(this);
		toggleButton = (ImageButton) findViewById(R.id.top_bar_right);
		toggleButton.setVisibility(View.VISIBLE);
		toggleButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		// Clears the flag here too, covering exits that bypass the back button and back key.
		GlobalFlags.enabled = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The flag is cleared, and the event still goes to the superclass, so the default back
			// handling runs.
			GlobalFlags.enabled = false;
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
