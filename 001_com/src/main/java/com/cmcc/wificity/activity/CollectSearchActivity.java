/*
 * Shows the results of CacheDatabase.searchHistory for the keyword passed in the key extra, with a
 * hint line that colours the keyword red. It also loads the user's stored resources by userId and
 * reads the login flag. The add layout and the hint are visible only when logged in, and the
 * adapter is given the flag as well. On the back key and in onDestroy, saveChanges clears the
 * user's stored resources and inserts userResources unless saved is set.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.adapter.CollectAddListAdapter;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

public class CollectSearchActivity extends Activity {
	ListView resultList;
	EditText searchEdit;
	LinearLayout loginLayout;
	TextView hintText;
	private ImageView searchImage;
	CollectAddListAdapter resultAdapter;
	List<ResourceSchema> searchResults;
	/**
	 * Loaded once in onCreate; saveChanges writes this list back as the user's whole stored set.
	 */
	private List<ResourceSchema> userResources;
	private String userId;
	boolean saved = false;
	/**
	 * Overwritten in onCreate by the key extra, then used for the query, the adapter and the hint
	 * text.
	 */
	String keyword = "";
	boolean loggedIn = false;

	final void saveChanges() {
		if (saved) {

		} else {
			CacheDatabase.getInstance(this).clearResources(userId);
			CacheDatabase.getInstance(this)
					.insertResources(userResources, userId);
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.collect_search);
		keyword = getIntent().getStringExtra("key");
		userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		searchResults = CacheDatabase.getInstance(this).searchHistory(keyword);
		userResources = CacheDatabase.getInstance(this).getResourcesByState(
				userId);
		loggedIn = PreferenceUtils.getInstance().getSettingBool("is_login",
				false);
		resultList = (ListView) findViewById(R.id.collect_search_list);
		searchEdit = (EditText) findViewById(R.id.collect_search_edit);
		searchImage = (ImageView) findViewById(R.id.collect_search_image);
		hintText = (TextView) findViewById(R.id.collect_search_text);
		loginLayout = (LinearLayout) findViewById(R.id.collect_search_ll);
		findViewById(R.id.btn_back).setOnClickListener(
				new SearchBackListener(this));
		// Logged-out users see neither the add layout nor the hint, although the hint text is
		// still set below.
		if (loggedIn) {
			loginLayout.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
		} else {
			loginLayout.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
		}

		resultAdapter = new CollectAddListAdapter(this, searchResults, keyword,
				loggedIn);
		resultList.setAdapter(resultAdapter);

		// An empty result picks the not-found message; in both cases the keyword inside the
		// message is coloured.
		if (searchResults.size() == 0) {
			hintText.setText(changeTextColor("未搜索到名称包含 " + keyword + " 的应用",
					Color.RED, keyword));
		} else {
			hintText.setText(changeTextColor("以下是名称包含 " + keyword + " 的应用",
					Color.RED, keyword));
		}

		searchImage.setOnClickListener(new CollectSearchListener(this));
		loginLayout.setOnClickListener(new CollectSearchAddListener(this));

	}

	AbstractWebLoadManager.OnWebLoadListener<CollectAddBean> loadListener = new SearchLoadListener(
			CollectSearchActivity.this);

	/**
	 * Colours only the first occurrence of chars, with the span covering index up to index plus
	 * chars.length(). For the text 以下是名称包含 ab 的应用 and chars ab, indexOf gives 8, so characters 8
	 * and 9 take the colour.
	 */
	public static SpannableStringBuilder changeTextColor(String text,
			int color, String chars) {
		int index = text.indexOf(chars);
		int index1 = index + chars.length();
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		if (index >= 0) {
			ForegroundColorSpan span = new ForegroundColorSpan(color);
			// EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of the span does not
			// take the colour.
			builder.setSpan(span, index, index1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			builder.setSpan(null, 0, text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	@Override
	protected void onDestroy() {
		// Here saving runs after the superclass teardown, the reverse of the order in
		// CollectManagerActivity.
		super.onDestroy();
		saveChanges();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// As in CollectManagerActivity, a back press saves here, and onDestroy saves again
			// unless saved has been set in the meantime.
			saveChanges();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
