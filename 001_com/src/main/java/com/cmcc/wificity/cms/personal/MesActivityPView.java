/*
 * A list view that shows the child directory entries of one category id. search() fills the id
 * into a URL template and starts a NewsSortHeadParser, whose results reach the shared listener.
 * The listener passes them to setupView(), which lists them through MesActivityPViewAdapter.
 * Clicking an entry opens MesActivity with that entry's name and CMS id. The constructor hides the
 * search bar and nothing in this class shows it again.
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
import com.cmcc.wificity.cms.MesActivity;
import com.cmcc.wificity.cms.manager.NewsSortHeadParser;
import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MesActivityPView extends LinearLayout {
    Context context;
    private AutoLoadOldListView listView;
    private ProgressDialog progressDialog;
    private Button searchButton;
    String searchUrl;
    private String urlTemplate;
    EditText keywordEdit;
    private View searchBar;
    private String keyword;

	/**
	 * Every terminal callback hides the progress dialog. Both a null result and a zero count show
	 * the "no data" toast, but only a non-null result replaces the list.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> loadListener = new AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection>() {
		public void OnStart() {
			showProgress();
		}

		public void OnCancel() {
			hideProgress();
		}

		public void OnPaserComplete(NewsSortHeadCollection data) {
			hideProgress();
			if (data == null) {
				NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME)
						.show();
			} else {
				setupView(data);
				if(data.getCount() == 0) {
					NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME)
					.show();
				}
			}
		}

		public void OnError(String error) {
			hideProgress();
			NewToast.makeToast(context, error, NewToast.SHOWTIME).show();
		}
	};

    public MesActivityPView(Context context) {
        this(context, null);
    }

    public MesActivityPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // "####" is a placeholder filled in before the request is made
        this.urlTemplate = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/resDirChild/####";
        this.keyword = "";
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.msg_list_view, this);
        this.listView = (AutoLoadOldListView) findViewById(R.id.news_list);
        this.searchBar = findViewById(R.id.linearLayout_search);
        // GONE removes the bar from layout as well as hiding it.
        this.searchBar.setVisibility(View.GONE);
    }

    /**
     * Each call creates and starts a new parser bound to the shared listener.
     */
    final void loadUrl(String url) {
    	NewsSortHeadParser newsSortHeadParser = new NewsSortHeadParser(this.context, url);
		newsSortHeadParser.setManagerListener(this.loadListener);
		newsSortHeadParser.startManager();
    }

    final void setupView(NewsSortHeadCollection newsSortHeadCollection) {
        String url = this.searchUrl;
        if (this.keywordEdit.getText() != null && !StringUtil.isNullOrEmpty(this.keywordEdit.getText().toString())) {
            url.replace("null", this.keywordEdit.getText().toString());
        }
        
        // With an empty base URL and setHasMoreData(false), the list holds only the entries of
        // this single response.
        MesActivityPViewAdapter newsAdapter = new MesActivityPViewAdapter(this.context, newsSortHeadCollection.getItems(), "");
        this.listView.setAdapter(newsAdapter);
        this.listView.setVisibility(View.VISIBLE);
        newsAdapter.setHasMoreData(false);
        this.listView.setOnItemClickListener(this.itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	// Reaching this line requires the adapter to hold NewsSortHeadItem objects, as set up
        	// in setupView().
        	NewsSortHeadItem item =  (NewsSortHeadItem) ((Adapter)parent.getAdapter()).getItem(position);

            Intent nIntent = new Intent();
            nIntent.setClass(context, MesActivity.class);
            nIntent.putExtra("businessname", item.getName());
            nIntent.putExtra("visiturl", item.getCMSID());
            // The entry's CMS id travels under "visiturl", and "ishid" is always true from this
            // screen.
            nIntent.putExtra("ishid", true);
            context.startActivity(nIntent);
        }
    };


    /**
     * Each call creates a new dialog and overwrites the reference; exceptions are swallowed so
     * that loading continues.
     */
    protected final void showProgress() {
        try {
            this.progressDialog = ProgressDialog.show(this.context, null, "正在加载...");
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
        } catch (Exception e) {
        }
    }
    
    public final void search(String keyword) {
        this.keyword = keyword;

        // A null or empty id makes the view INVISIBLE and loads nothing.
        if (StringUtil.isNullOrEmpty(this.keyword)) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Id "7" gives ".../resDirChild/7". The template has no "****" or "null", so the button
        // handler's replacements change nothing unless the id itself contains them.
        this.searchUrl = this.urlTemplate.replace("####", this.keyword);
        if (this.searchUrl == null || "".equals(this.searchUrl)) {
            NewToast.makeToast(this.context, this.context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
            return;
        }
        // keywordEdit must be assigned here before any result arrives, because setupView() reads
        // it.
        this.keywordEdit = (EditText) findViewById(R.id.keyword_cms_search);
        this.searchButton = (Button) findViewById(R.id.btn_cms_search);
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (searchUrl == null || "".equals(searchUrl)) {
                    NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
                    return;
                }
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
        // Unlike the button handler, the first load uses searchUrl directly, with no replacements.
        loadUrl(this.searchUrl);
    }

    protected final void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
