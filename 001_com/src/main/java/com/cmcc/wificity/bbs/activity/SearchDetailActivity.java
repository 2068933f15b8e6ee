/*
 * Shows paged search results. loadPage builds the postSearch URL from the keyword, type, a page
 * size of 15, the page number and an optional forum id, then runs SearchParser with
 * SearchDetailCallback as its callback. The list only refreshes when pulled from the end, through
 * LoadMoreRefreshListener. The package-visible page, posts, adapter and headerView are shared with
 * those helpers. ResultAdapter draws each PostBean row and colours keyword matches in its title
 * red.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.SearchParser;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SearchDetailActivity extends Activity {
	PullToRefreshListView refreshList;
	String keyword;
	private ImageButton backButton;

	private TextView titleName;

	TextView headerView;

	ListView listView;

	String emptyText = "搜索  \"***\"  的结果有&&&个";

	private String type;

	private String formId;

	ResultAdapter adapter = null;

	List<PostBean> posts;

	/**
	 * Pages start at 1, and that value is what onCreate requests first.
	 */
	int page = 1;
	
	private int pageSize = 15;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_detail);

		keyword = getIntent().getStringExtra("key");
		type = getIntent().getStringExtra("type");
		formId = getIntent().getStringExtra("formid");
		backButton = (ImageButton) findViewById(R.id.back);
		titleName = (TextView) findViewById(R.id.titlename);
		titleName.setText("搜索结果");
		backButton.setOnClickListener(new SearchDetailBackClickListener(this));
		headerView = (TextView) findViewById(R.id.searchtitle);

		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// PULL_FROM_END means only a pull at the bottom of the list calls the refresh listener.
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshList.setOnRefreshListener(new LoadMoreRefreshListener(this));
		listView = refreshList.getRefreshableView();
		loadPage(page);
	}

	final void loadPage(int p) {
		String url = "";
		// forumId is added only when formId is neither null nor empty.
		if (formId != null && !"".equals(formId)) {
			// The keyword is trimmed and all spaces are removed before encoding, so " a b " is
			// sent as "ab"; type is appended without encoding.
			url = "http://203.0.113.10:8787/bbs_cms/client/post/postSearch.action?param=" + encodeParam(keyword.trim().replaceAll(" ", "")) + "&type=" + type + "&pageSize=" + pageSize + "&page=" + p + "&forumId=" + formId;
		} else {
			url = "http://203.0.113.10:8787/bbs_cms/client/post/postSearch.action?param=" + encodeParam(keyword.trim().replaceAll(" ", "")) + "&type=" + type + "&pageSize=" + pageSize + "&page=" + p;
		}
		SearchParser parser = new SearchParser(this, url);
		parser.callback = new SearchDetailCallback(this);
		parser.execute();
	}

	/**
	 * UTF-8 is always supported on Java, so in practice the fallback to the raw string is not
	 * taken.
	 */
	private static String encodeParam(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	// Marks every occurrence of the keyword in the text
	static void highlightKeyword(SearchDetailActivity activity, TextView view, String text, String keyword) {
		SpannableString ss = new SpannableString(text);
		int index = 0;
		// Each search restarts after the previous match, so overlaps are skipped: in "aaa", the
		// keyword "aa" is marked only at 0–2.
		while (text.indexOf(keyword, index) != -1) {
			ss.setSpan(activity.new SearchSpan(), text.indexOf(keyword, index),
					text.indexOf(keyword, index) + keyword.length(),
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			index = text.indexOf(keyword, index) + keyword.length();
		}
		view.setText(ss);
	}

	// Marks every occurrence of each keyword in the text and makes the spans clickable
	static void highlightKeywords(SearchDetailActivity activity, TextView view, String text, String[] keywords) {
		SpannableString ss = new SpannableString(text);
		for (int k = 0; k < keywords.length; k++) {
			int index = 0;
			while (text.indexOf(keywords[k], index) != -1) {
				ss.setSpan(activity.new SearchSpan(), text.indexOf(keywords[k], index),
						text.indexOf(keywords[k], index) + keywords[k].length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				index = text.indexOf(keywords[k], index) + keywords[k].length();
			}
		}
		view.setText(ss);
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Colours matches red without an underline; onClick is empty, so a tap on a match does
	 * nothing.
	 */
	final class SearchSpan extends ClickableSpan {
		@Override
		public final void onClick(View view) {
		}

		@Override
		public final void updateDrawState(TextPaint ds) {
			ds.setColor(Color.RED);
			ds.setUnderlineText(false);
		}
	}

	/**
	 * Passes 0 as the layout resource because getView inflates search_detail_listitem itself and
	 * never uses ArrayAdapter's default view.
	 */
	final class ResultAdapter extends ArrayAdapter<PostBean> {
		final SearchDetailActivity activity = SearchDetailActivity.this;
		public ResultAdapter(Context context, List<PostBean> objects) {
			super(context, 0, objects);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			final PostBean blog = getItem(position);
			ViewHolder holder;
			// A new row is inflated only when there is no recycled view; recycled rows reuse the
			// ViewHolder stored in their tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(SearchDetailActivity.this).inflate(
						R.layout.search_detail_listitem, null);
				holder.itemView = (LinearLayout) convertView.findViewById(R.id.itemview);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.formNameView = (TextView) convertView.findViewById(R.id.formname);
				holder.nicknameView = (TextView) convertView.findViewById(R.id.text0);
				holder.viewsView = (TextView) convertView.findViewById(R.id.text1);
				holder.repliesView = (TextView) convertView.findViewById(R.id.text2);
				holder.timeView = (TextView) convertView.findViewById(R.id.text3);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Highlights the keyword as entered, not the trimmed, space-stripped form sent to the
			// server.
			SearchDetailActivity.highlightKeyword(SearchDetailActivity.this, holder.titleView, blog.getTopicTitle(),
					keyword);
			// A new listener is set on every bind, so a recycled row opens the bean for its
			// current position.
			holder.itemView.setOnClickListener(new SearchResultItemClickListener(this, blog));
			holder.formNameView.setText("来源:" + blog.getFormname());
			holder.nicknameView.setText(blog.getNickname());
			holder.viewsView.setText(blog.getTopicViews());
			holder.repliesView.setText(blog.getTopicReplies());
			holder.timeView.setText(blog.getPostTime());
			return convertView;
		}

		/**
		 * Holds the row's child views so that findViewById runs only once per inflated row.
		 */
		final class ViewHolder {
			LinearLayout itemView;
			TextView repliesView;
			TextView nicknameView;
			TextView viewsView;
			TextView formNameView;
			TextView titleView;
			TextView timeView;
		}
	}
}
