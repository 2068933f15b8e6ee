/*
 * A list view that searches category news and shows the results. search() fills the category into
 * a URL template, wires the search button and starts the first load. loadUrl() picks one of two
 * loaders according to workguidMode, and both report to the shared loadListener. That listener
 * toggles a progress dialog and passes each parsed MesNewsList to setupView(), which builds a
 * fresh adapter. In normal mode a click opens a detail screen with the list's news ids; in
 * workguid mode it opens a map screen at the item's coordinates. setupView() reads keywordEdit and
 * searchUrl, which are set only in search(), so search() must run before any load completes.
 */
package com.cmcc.wificity.cms.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.adapter.MesNewsAdapter;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.cms.MesDetailsActivity;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MesActivityCommonView extends LinearLayout {
    Context context;
    private AutoLoadOldListView listView;
    private ProgressDialog progressDialog;
    private Button searchButton;
    String searchUrl;
    private String searchUrlTemplate;
    EditText keywordEdit;
    private String keyword;
    /**
     * Set only by search(); it selects the loader, the adapter class and the click behaviour.
     */
    boolean workguidMode = false;

	/**
	 * Callback shared by every loader this view starts; each terminal callback hides the progress
	 * dialog first.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> loadListener = new AbstractWebLoadManager.OnWebLoadListener<MesNewsList>() {
		public void OnStart() {
			showProgress();
		}

		public void OnCancel() {
			hideProgress();
		}

		// A null result only shows a toast, but an empty non-null list still goes through
		// setupView(), so it replaces the previous adapter with an empty one and then shows the
		// same toast.
		public void OnPaserComplete(MesNewsList mesNewsList) {
			hideProgress();
			if (mesNewsList == null) {
				NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME)
						.show();
			} else {
				setupView(mesNewsList);
				if(mesNewsList.getCount() == 0) {
					NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME)
					.show();
				}
			}
		}

		// The error text from the loader is shown to the user as is.
		public void OnError(String error) {
			hideProgress();
			NewToast.makeToast(context, error, NewToast.SHOWTIME).show();
		}
	};

    public MesActivityCommonView(Context context) {
        this(context, null);
    }

    public MesActivityCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // "####" and "****" are placeholders filled in before the request is made
        this.searchUrlTemplate = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchCateNews/####/client/****/20/null/0";
        this.keyword = "";
        this.context = context;
        // findViewById below depends on R.layout.msg_list_view containing R.id.news_list.
        LayoutInflater.from(context).inflate(R.layout.msg_list_view, this);
        this.listView = (AutoLoadOldListView) findViewById(R.id.news_list);
    }

    /**
     * Each call creates and starts a new loader bound to the shared listener; the mode in effect
     * at call time picks the loader class.
     */
    final void loadUrl(String url) {
    	if(workguidMode) {
    		WorkguidWebManager workguidWebManager = new WorkguidWebManager(this.context, url);
    		workguidWebManager.setManagerListener(this.loadListener);
    		workguidWebManager.startManager();
    	} else {
    		NewsListParser newsListParser = new NewsListParser(this.context, url);
    		newsListParser.setManagerListener(this.loadListener);
    		newsListParser.startManager();
    	}
    }

    final void setupView(MesNewsList newsList) {
        String url = this.searchUrl;
        if (this.keywordEdit.getText() != null && !StringUtil.isNullOrEmpty(this.keywordEdit.getText().toString())) {
            url = this.searchUrl.replace("null", this.keywordEdit.getText().toString());
        }
        if(workguidMode) {
        	// The two branches differ only in adapter class; both get the same items, URL, flag,
        	// "0" and current keyword.
        	ViewListAdapter viewListAdapter = new ViewListAdapter(this.context, newsList.getMesNewsItem(), url, true, "0", this.keyword);
            this.listView.setAdapter(viewListAdapter);
            this.listView.setVisibility(View.VISIBLE);
            // The response's hasNext value decides whether the adapter offers more data.
            viewListAdapter.setHasMoreData(newsList.isHasNext());
            this.listView.setOnItemClickListener(this.itemClickListener);
        } else {
        	MesNewsAdapter newsAdapter = new MesNewsAdapter(this.context, newsList.getMesNewsItem(), url, true, "0", this.keyword);
            this.listView.setAdapter(newsAdapter);
            this.listView.setVisibility(View.VISIBLE);
            newsAdapter.setHasMoreData(newsList.isHasNext());
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	// Normal mode: open the detail screen with the clicked news id, its position and the
        	// ids of the whole adapter.
        	if(!workguidMode) {
        		MesNewsItem item = (MesNewsItem) ((Adapter)parent.getAdapter()).getItem(position);
                String categoryid = item.getNewsId();
                Intent intent = new Intent(context, MesDetailsActivity.class);
                intent.putExtra("categoryid", categoryid);
                intent.putExtra("position", position);
                List<String> idList = new ArrayList<String>();
                // Items with a null id are skipped, so when an earlier item has no id, "position"
                // no longer matches the index of the same item in "ids".
                for (int i = 0; i < parent.getAdapter().getCount(); i++) {
                	MesNewsItem newsItem = (MesNewsItem)parent.getAdapter().getItem(i);
                	if (newsItem != null && newsItem.getNewsId() != null) {
                		idList.add(newsItem.getNewsId());
                	}
                }
                // The cast selects the Serializable overload of putExtra; ArrayList implements
                // Serializable.
                intent.putExtra("ids", (Serializable)idList);
                context.startActivity(intent);
                return;
        	}
        	
        	MesNewsItem mesNewsItem = (MesNewsItem) ((Adapter)parent.getAdapter()).getItem(position);
        	Intent intent = new Intent(context, BMapMainActivity.class);
        	
        	try {
        		// The map screen opens only when both coordinates are non-empty. If a value cannot
        		// be parsed, the NumberFormatException is caught and the click does nothing, so
        		// latitude "29.5" with longitude "" does nothing.
        		if(!(StringUtil.isNullOrEmpty(mesNewsItem.getLongitude()) || StringUtil.isNullOrEmpty(mesNewsItem.getLatitude()))) {
        			intent.putExtra("fLat", Float.parseFloat(mesNewsItem.getLatitude()));
        			intent.putExtra("fLng", Float.parseFloat(mesNewsItem.getLongitude()));
			        intent.putExtra("strName", mesNewsItem.getName());
			        intent.putExtra("address", mesNewsItem.getAddress());
			        context.startActivity(intent);
        		}
        	} catch (NumberFormatException e) {
        		e.printStackTrace();
        	}
        }
    };


    /**
     * Each call creates a new dialog and overwrites the reference, so hideProgress() can dismiss
     * only the latest one. Any exception is swallowed and loading goes on without a dialog.
     */
    protected final void showProgress() {
        try {
            this.progressDialog = ProgressDialog.show(this.context, null, "正在加载...");
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
        } catch (Exception e) {
        }
    }
    
    public final void search(String keyword, boolean workguidMode) {
        this.keyword = keyword;
        this.workguidMode = workguidMode;
        
        // The search bar is shown only in normal mode; in workguid mode its visibility is left as
        // it was.
        if(!this.workguidMode) {
        	findViewById(R.id.linearLayout_search).setVisibility(View.VISIBLE);
        }

        // A null or empty keyword makes the view INVISIBLE and loads nothing. Otherwise it
        // becomes VISIBLE.
        if (StringUtil.isNullOrEmpty(this.keyword)) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.searchUrl = this.searchUrlTemplate.replace("####", this.keyword);
        if (this.searchUrl == null || "".equals(this.searchUrl)) {
            NewToast.makeToast(this.context, this.context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
            return;
        }
        // Each search call looks these views up again and replaces the button's click listener.
        this.keywordEdit = (EditText) findViewById(R.id.keyword_cms_search);
        this.searchButton = (Button) findViewById(R.id.btn_cms_search);
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (searchUrl == null || "".equals(searchUrl)) {
                    NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
                    return;
                }
                // An empty field loads page 1 with the literal "null" segment. Otherwise the text
                // is URL-encoded as UTF-8 before substitution, so "a b" becomes "a+b".
                if (keywordEdit.getText() == null || StringUtil.isNullOrEmpty(keywordEdit.getText().toString())) {
                    loadUrl(searchUrl.replace("****", "1"));
                    return;
                }
                try {
                    loadUrl(searchUrl.replace("****", "1").replace("null", URLEncoder.encode(keywordEdit.getText().toString(), "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // The first load always requests page 1 with the "null" keyword segment, whatever the edit
        // field holds.
        loadUrl(this.searchUrl.replace("****", "1"));
    }

    /**
     * Does nothing when no dialog was created or it is already dismissed.
     */
    protected final void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
