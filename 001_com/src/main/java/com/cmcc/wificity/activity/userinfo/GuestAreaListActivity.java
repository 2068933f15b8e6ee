/*
 * Lists the news items of one guest-area category and opens a tapped item in
 * GuestAreaDetailActivity. onCreate reads the category index, fills the URL template and starts a
 * NewsListParser. The parser reports to GuestAreaListLoadListener, which holds this activity. The
 * static helpers take the activity as an argument, so that listener and GuestAreaItemClickListener
 * can reach its dialog, list view and fields.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.adapter.GuestAreaNewsAdapter;
import com.cmcc.wificity.cms.ServerUrls;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.TitleView;

public class GuestAreaListActivity extends Activity {
	static final String newsUrlTemplate = ServerUrls.apiBaseUrl
			+ "sh_restJson/services/jsonsupport/searchCateNewsDetail/????/client/****/20/null/0";
	private TitleView titleView;
	public String str;
	AutoLoadOldListView newsListView;
	/**
	 * This initial value is always replaced in onCreate by the single id for the chosen index.
	 */
	String categoryId = "74db3e2cfeb242c5899d2885dfafacd8,0df5d3746ae445ccb9a6f78231536634,7eff0ae4a61d4984ad566847c5f581f0,95829a64f7dd4c5ba3866001b20106cf";
	private String categoryName;
	private int categoryIndex;
	ProgressDialog loadingDialog;
	private Context context;

	/**
	 * Created at field initialisation, before onCreate, and attached to the parser in onCreate.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> loadListener = new GuestAreaListLoadListener(this);
	
	AdapterView.OnItemClickListener itemClickListener = new GuestAreaItemClickListener(this);

	/**
	 * Unlike the coupon screen, this helper does not check isFinishing before showing the dialog.
	 */
	static void showLoadingDialog(GuestAreaListActivity activity) {
		if (activity.loadingDialog == null || !activity.loadingDialog.isShowing()) {
			activity.loadingDialog = ProgressDialog.show(activity, null,
					activity.getString(R.string.loading_message));
			activity.loadingDialog.setCancelable(true);
			activity.loadingDialog.show();
		}
	}

	/**
	 * The adapter receives the template with only the category filled in, so the "****" page
	 * placeholder remains in it. Whether more pages exist comes from the list's hasNext flag.
	 */
	static void showNewsList(GuestAreaListActivity activity, MesNewsList list) {
		GuestAreaNewsAdapter adapter = new GuestAreaNewsAdapter(activity,
				list.getMesNewsItem(), newsUrlTemplate.replace("????", activity.categoryId));
		activity.newsListView.setAdapter(adapter);
		activity.newsListView.setVisibility(View.VISIBLE);
		adapter.setHasMoreData(list.isHasNext());
		// The item listener is attached only once data arrives, so an empty or failed load leaves
		// the list without click handling.
		activity.newsListView.setOnItemClickListener(activity.itemClickListener);
	}

	static void dismissLoadingDialog(GuestAreaListActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
	
	protected final void openDetail(MesNewsItem bean) {
		Intent intent = new Intent(context, GuestAreaDetailActivity.class);
		// The detail screen reads the same "bean" key with getSerializableExtra, so MesNewsItem
		// must stay serializable.
		intent.putExtra("bean", bean);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guestarea_list);
		context=this;
		// A missing extra falls back to the first category. Any value outside 0–3 throws when the
		// arrays are indexed.
		categoryIndex = getIntent().getIntExtra("index", 0);
		categoryId = GuestAreaActivity.ids[categoryIndex];
		categoryName = GuestAreaActivity.names[categoryIndex];

		titleView = (TitleView) findViewById(R.id.title);
		titleView.setTilte(categoryName);
		newsListView = (AutoLoadOldListView) findViewById(R.id.result_list);

		// The first request fills "????" with the category id and "****" with "1". For example,
		// index 2 uses the third id and page 1.
		String axistUrl = newsUrlTemplate.replace("????", categoryId).replace(
				"****", "1");
		NewsListParser parser = new NewsListParser( this, axistUrl);
		parser.setManagerListener(loadListener);
		parser.startManager();
	}
}
