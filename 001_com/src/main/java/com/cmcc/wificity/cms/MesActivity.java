/*
 * Shows a searchable news list for one column. onCreate builds the list URL from a template: it
 * puts the column id, which is the "visiturl" extra with its host prefix removed, into the "####"
 * slot. It then loads page 1 by putting "1" into the "****" slot. NewsListParser performs the
 * fetch and reports to newsLoadListener. The static helpers showNewsList and requestNews take the
 * activity as an argument, so code outside the instance can show a loaded list or start another
 * load. showProgress and hideProgress wrap the base class's loading dialog.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.cms.adapter.MesNewsAdapter;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

public class MesActivity extends WicityBaseCommenActivity{

	final void showProgress() {
		showLoading("正在加载...");
	}

	final void hideProgress() {
		dismissProgress();
	}

    /**
     * "####" receives the column id and "****" the page number; showNewsList swaps the "null"
     * segment for the search keyword when one is typed.
     */
    private String urlTemplate = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchCateNews/"
			+ "####"+ "/client/****/20/null/0";

	String newsUrl;
	private String title;
	private TextView titleView;
	private boolean hideSearch;
	EditText keywordInput;
	private Button searchButton;
	String visitUrlId = "";

	private  AbstractWebLoadManager.OnWebLoadListener<MesNewsList> newsLoadListener = new MesActivityLoadListener(this);
	
	AutoLoadOldListView newsListView;
	AdapterView.OnItemClickListener itemClickListener = new MesActivityItemClickListener(this);

	/**
	 * 显示新闻列表，有搜索关键字时将其带入列表地址
	 */
	static void showNewsList(MesActivity activity, MesNewsList list) {
		// If the keyword box holds text, every "null" in the URL is replaced by it, so the adapter
		// is given a URL carrying the same search. For example, keyword "abc" turns
		// ".../20/null/0" into ".../20/abc/0". With an empty box the URL is used unchanged.
		String url = activity.newsUrl;
		String listUrl = activity.keywordInput.getText() != null
				&& !StringUtil.isNullOrEmpty(activity.keywordInput.getText().toString())
				? url.replace("null", activity.keywordInput.getText().toString()) : url;
		MesNewsAdapter adapter = new MesNewsAdapter(activity, list.getMesNewsItem(), listUrl, true, "0", activity.visitUrlId);
		activity.newsListView.setAdapter(adapter);
		activity.newsListView.setVisibility(View.VISIBLE);
		// Tells the adapter whether a further page exists, taken from the list's hasNext flag.
		adapter.setHasMoreData(list.isHasNext());
		activity.newsListView.setOnItemClickListener(activity.itemClickListener);
	}

	static void requestNews(MesActivity activity, String url) {
		activity.loadNews(url);
	}
	
	/**
	 * 加载新闻列表
	 * @param id 列表请求地址
	 */
	private void loadNews(String id) {
		// Each call builds a fresh parser for the given URL and starts it; results are delivered
		// to newsLoadListener.
		NewsListParser manager = new NewsListParser(this, id);
		manager.setManagerListener(newsLoadListener);
		manager.startManager();
	}
	        

    @Override
    public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        
        WicityApplication.getInstance().addActivity(this);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.msg_list_activity);
        
        Intent i = getIntent();       
        // An "ishid" extra of true hides the search bar below.
        hideSearch = i.getBooleanExtra("ishid", false);
        title = i.getStringExtra("businessname");
        // Falls back to the app name when the "businessname" extra is missing or empty.
        if(title == null || "".equals(title)){
        	 title = getText(R.string.app_name).toString();        	
        }
       
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText(title);   
     
        
        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MesActivityBackListener(this));
                
        
        
        newsListView = (AutoLoadOldListView)findViewById(R.id.news_list);

        // The column id is kept for the adapter and is also placed into the template on the next
        // line.
        visitUrlId = i.getStringExtra("visiturl").replace("http://xx.xx.xx/", "");        
		newsUrl = urlTemplate.replace("####", i.getStringExtra("visiturl").replace("http://xx.xx.xx/", ""));    	
		if("".equals(newsUrl) || newsUrl == null) {
        	NewToast.makeToast(getApplicationContext(), getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		} else {
			if(hideSearch) {
				findViewById(R.id.search_view).setVisibility(View.GONE);
			}
			// 该栏目隐藏搜索栏
			if (!StringUtil.isNullOrEmpty(visitUrlId) 
					&& "eb839916e5054bcd92274f8f38afd6fb".equals(visitUrlId)) {
			    findViewById(R.id.search_view).setVisibility(View.GONE);
			}
	        // keywordInput is looked up before the first load because showNewsList reads it.
	        keywordInput = (EditText)findViewById(R.id.keyword_cms_search);
	        searchButton = (Button)findViewById(R.id.btn_cms_search);
	        searchButton.setOnClickListener(new MesActivitySearchListener(this));	        
			// The first request asks for page 1.
			loadNews(newsUrl.replace("****", "1"));			
		}
        
    }
}
