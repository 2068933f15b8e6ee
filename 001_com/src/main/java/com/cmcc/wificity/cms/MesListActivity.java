/*
 * Loads a news list whose URL depends on intent extras. By default the "visiturl" extra, with its
 * host prefix removed, fills the "????" slot of the search template. A "child" extra of "10000" or
 * "0" selects the resource-directory or the search template instead, and fills "????" with the
 * "categoryid" extra. Page 1 is then requested through NewsListParser with newsLoadListener. The
 * static showNewsList binds a loaded list to the list view, the adapter and the item-click
 * listener.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.cms.adapter.MesNewsAdapter;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;

public class MesListActivity extends WicityBaseCommenActivity {

	final void showProgress() {
		showLoading("正在加载...");
	}

	final void hideProgress() {
		dismissProgress();
	}
    private String cityCode;

    /**
     * "????" is later replaced by a category id; this template has no page slot.
     */
    private String cityUrlTemplate = ServerUrls.resourceBaseUrl
            + "/sh_restJson/services/jsonsupport/resDirChild/????";

    /**
     * "????" takes the column or category id and "****" takes the page number.
     */
    private String searchUrlTemplate = ServerUrls.apiBaseUrl + "/sh_restJson/services/jsonsupport/searchCateNews"
            + "/????" + "/client/****/20/null";

	String newsUrl;
	
	private String title;
	private TextView titleView;
    private String categoryId;
	
    String childFlag;

	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> newsLoadListener = new MesListActivityLoadListener(this);
	
	AutoLoadOldListView newsListView;
	AdapterView.OnItemClickListener itemClickListener = new MesListItemClickListener(this);

	/**
	 * 显示新闻列表
	 */
	static void showNewsList(MesListActivity activity, MesNewsList list) {
		// The adapter receives newsUrl, which still holds the "****" page slot because only
		// realUrl had it filled, together with childFlag.
		MesNewsAdapter adapter = new MesNewsAdapter(activity, list.getMesNewsItem(), activity.newsUrl, true, activity.childFlag);
		activity.newsListView.setAdapter(adapter);
		activity.newsListView.setVisibility(View.VISIBLE);
		// Tells the adapter whether more pages exist, based on the list's hasNext flag.
		adapter.setHasMoreData(list.isHasNext());
		activity.newsListView.setOnItemClickListener(activity.itemClickListener);
	}
	        

    @Override
    public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        
        WicityApplication.getInstance().addActivity(this);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.msg_list_activity);
        
        // Uses the stored city code, or "500000" when none is saved.
        cityCode = PreferenceUtils.getInstance().getSettingStr(
                "curr_citycode", "500000");
        cityUrlTemplate = cityUrlTemplate.replace("!!!!", cityCode);
        
        Intent i = getIntent();
       
        title = i.getStringExtra("businessname");
        // Falls back to the app name when "businessname" is missing or empty.
        if(title == null || "".equals(title)){
        	 title = getText(R.string.app_name).toString();        	
        }
       
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText(title);        
        
        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MesListBackClickListener(this));
                
        newsListView = (AutoLoadOldListView)findViewById(R.id.news_list);
        
        categoryId = i.getStringExtra("categoryid");
		if (null != categoryId && !"".equals(categoryId)) {
			// Converts every "@@" in the category id into a comma before it goes into a URL; for
			// example, "12@@34" becomes "12,34".
			categoryId = categoryId.replace("@@", ",");
		}

		// newsUrl stays null when "visiturl" is absent; the else branch below then shows a no-data
		// toast unless "child" selects a template.
		newsUrl = i.getStringExtra("visiturl") == null ? null
				: searchUrlTemplate.replace("????", i.getStringExtra("visiturl").replace("http://xx.xx.xx/", ""));
		childFlag = i.getStringExtra("child");

		// Any non-empty "child" value other than "10000" or "0" keeps the visiturl-based URL,
		// whose "????" is already filled, so the replace on the next line leaves it unchanged.
		if (null != childFlag && !"".equals(childFlag)) {
			if ("10000".equals(childFlag)) {
				newsUrl = cityUrlTemplate;
			} else if ("0".equals(childFlag) ) {
				newsUrl = searchUrlTemplate;
			}
			newsUrl = newsUrl.replace("????", categoryId);
            
		} else {
		    if(newsUrl == null || "".equals(newsUrl)) {
                NewToast.makeToast(getApplicationContext(),
                        getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
                // Ends onCreate before any request is made when there is no URL.
                return;
		    }
		}
		// Page numbering starts at 1 in the "****" slot; the city template has no such slot, so
		// this leaves it unchanged.
		String realUrl = newsUrl.replace("****", "1");

        NewsListParser manager = new NewsListParser(this, realUrl);
        manager.setManagerListener(newsLoadListener);
        manager.startManager();
    }
}
