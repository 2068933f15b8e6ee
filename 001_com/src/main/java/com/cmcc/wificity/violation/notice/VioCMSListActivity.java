package com.cmcc.wificity.violation.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.carservice.BaseFragment;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The guide ("办事指南", the name the car services list opens it by): the CMS column's articles as a
 * list; an article opens this screen again with its id, which shows it in the CMS web view.
 */
public class VioCMSListActivity extends ViolationBaseActivity {

	private static final String LIST_URL = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchCateNews/%s/client/1/20/null/0";

	ListView listView;
	ViolationDetailTopView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_cms_list);
		titleView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		listView = (ListView) findViewById(R.id.listview);
		ViolationCmsWebHtmlView detail = (ViolationCmsWebHtmlView) findViewById(R.id.cms_detail);
		String id = getIntent().getStringExtra("id");
		if (id != null) {
			titleView.setComTitle(getIntent().getStringExtra("title"));
			listView.setVisibility(View.GONE);
			detail.setmOnTitleListener(new TitleSetter());
			detail.setCmsWebHtmlView(id);
			return;
		}
		titleView.setComTitle("办事指南");
		detail.setVisibility(View.GONE);
		listView.setOnItemClickListener(new CmsItemClickListener(this));
		String url;
		try {
			url = String.format(LIST_URL, URLEncoder.encode("办事指南", "utf-8"));
		} catch (UnsupportedEncodingException e) {
			url = String.format(LIST_URL, "办事指南");
		}
		NewsListParser parser = new NewsListParser(this, url);
		parser.setManagerListener(new ListListener());
		parser.startManager();
	}

	final void openCmsItem(LocalCMSBean item) {
		startActivity(new Intent(this, VioCMSListActivity.class).putExtra("id", item.getId()).putExtra("title", item.getTitle()));
	}

	private final class TitleSetter implements BaseFragment.TitleListener {
		public void onSetTitle(String title) {
			titleView.setComTitle(title);
		}
	}

	private final class ListListener implements AbstractWebLoadManager.OnWebLoadListener<MesNewsList> {
		public void OnStart() {
			showProgress();
		}

		public void OnPaserComplete(MesNewsList news) {
			dismissProgress();
			List<LocalCMSBean> rows = new ArrayList<LocalCMSBean>();
			if (news != null && news.getMesNewsItem() != null) {
				for (MesNewsItem item : news.getMesNewsItem()) {
					rows.add(new LocalCMSBean(0, item.getTitle(), item.getNewsId()));
				}
			}
			listView.setAdapter(new LocalCmsAdapter(VioCMSListActivity.this, rows));
		}

		public void OnError(String message) {
			dismissProgress();
		}

		public void OnCancel() {
			dismissProgress();
		}
	}
}
