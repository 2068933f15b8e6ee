/*
 * Hosts the post-creation screen as a two-page ViewPager: an ordinary topic form and a vote form,
 * switched by the tab bar or by swiping. Both fragments are built up front in onCreate with the
 * forum id, forum name and type from the Intent. Only the topic form also receives the shared text
 * and image Uri. Back, submit, tab and page-change handling live in listener classes that each
 * receive this activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.home.PostVoteFragment;
import com.cmcc.wificity.bbs.home.TopicPostFragment;
import com.cmcc.wificity.bbs.widget.BBSTabBar;

/**
 * 发帖界面（可以发布多种类型的帖子）
 * 
 */
public class BBSPostActivity extends FragmentActivity {
	// pager fragments
	TopicPostFragment postFragment;
	PostVoteFragment voteFragment;
	/**
	 * Index 0 holds the topic form and index 1 the vote form, in the same order as tabTitles, so a
	 * tab index and a page index name the same fragment.
	 */
	private Fragment[] fragments = new Fragment[2];

	// tabs & labels
	BBSTabBar tabBar;
	private String[] tabTitles = new String[] { "普通帖", "投票贴" };
	private TextView titleText;

	// views
	private ImageButton backButton;
	private TextView commitText;
	private ImageButton rightButton;
	ViewPager viewPager;

	// forum info
	private String formId;
	private String formName;
	private String sharedText;
	private Uri imageUri;
	
	private String type = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_postmain);

		// get post info
		formId = getIntent().getStringExtra("formid");
		formName = getIntent().getStringExtra("formname");
		sharedText = getIntent().getStringExtra("sharedText");
		imageUri = getIntent().getParcelableExtra("imageUri");
		type = getIntent().getStringExtra("type");
		
		backButton = (ImageButton) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.titlename);
		titleText.setText("发帖");

		backButton.setOnClickListener(new PostBackListener(this));
		commitText = (TextView) findViewById(R.id.committext);
		commitText.setVisibility(View.VISIBLE);
		rightButton = (ImageButton) findViewById(R.id.rightbtn);
		rightButton.setImageResource(R.drawable.icon_send);
		// The image button gets a send icon but is hidden; submitting goes through the visible
		// commit text instead.
		rightButton.setVisibility(View.GONE);

		commitText.setOnClickListener(new PostSubmitListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		tabBar = (BBSTabBar) findViewById(R.id.tabbar);
		tabBar.setTabContent(tabTitles, 0, tabClickListener);

		postFragment = new TopicPostFragment();
		Bundle bundle = new Bundle();
		// Both fragments read the forum id under the key "id", not "formid" as in the Intent.
		bundle.putString("id", formId);
		bundle.putString("formname", formName);
		bundle.putString("sharedText", sharedText);
		bundle.putParcelable("imageUri", imageUri);
		bundle.putString("type", type);
		postFragment.setArguments(bundle);
		voteFragment = new PostVoteFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putString("id", formId);
		bundle2.putString("formname", formName);
		bundle2.putString("type", type);
		voteFragment.setArguments(bundle2);

		fragments[0] = postFragment;
		fragments[1] = voteFragment;

		PostPagerAdapter adapter = new PostPagerAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PostPageChangeListener(this));
	}

	/**
	 * Created at construction, before onCreate, so it is ready when passed to setTabContent.
	 */
	private BBSTabBar.OnBBSFloatItemClickListener tabClickListener = new PostTabClickListener(this);

	/**
	 * Serves the prebuilt fragments by position, and getCount is the array length, 2 here.
	 * FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for that
	 * position yet.
	 */
	final class PostPagerAdapter extends FragmentPagerAdapter {
		private Fragment[] fragments;

		public PostPagerAdapter(FragmentManager fm, Fragment[] fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public final int getCount() {
			return fragments.length;
		}

		@Override
		public final Fragment getItem(int position) {
			return fragments[position];
		}
	}
}
