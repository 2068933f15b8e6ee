/*
 * Runs the search screen. It lists saved searches from SearchHistoryStore, sends the typed text as
 * a form-encoded goodsName request through GoodsSearchManager, and opens CateGoodsListActivity
 * with the text as a search. At most one search request is tracked: a new request, or a press of
 * the search button, cancels the previous one. Separate listener classes for typing, editor
 * actions and list taps receive this activity.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.StringListAdapter;
import com.cmcc.wificity.sjgo.datebase.SearchHistoryStore;
import com.cmcc.wificity.sjgo.response.GoodsSearchManager;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 搜索活动
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener{

    private ImageView backButton;

    private Button searchButton;
    
    private Button clearHistoryButton;
    
	View historyLayout;

	View resultLayout;
	
	ListView historyList;

	ListView resultList;
	
	TextView emptyView;
	
	TextView hintView;
	
	StringListAdapter historyAdapter;
	
	SearchHistoryStore historyDao;
	
	/**
	 * Set only by exeNormalSearch. It is cancelled before being replaced and when the search
	 * button opens the result list.
	 */
	GoodsSearchManager searchTask;
	
	Handler handler = new Handler();
	
	Runnable pendingSearch;
	
	private View categoryLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.search_activity_layout);
		AppState.activityHistory.add(this);
		AppState.activities.add(this);
		backButton = (ImageView) findViewById(R.id.btn_back);
		searchEditText = (EditText) findViewById(R.id.search_editText);
		searchButton = (Button) findViewById(R.id.search_button);
		clearHistoryButton = (Button) findViewById(R.id.search_history_clear_button);
		historyLayout = findViewById(R.id.search_history_layout);
		resultLayout = findViewById(R.id.search_result_layout);
		categoryLayout = findViewById(R.id.category_layout);
		historyList = (ListView) findViewById(R.id.search_history_listview);
		resultList = (ListView) findViewById(R.id.search_result_listview);
		emptyView = (TextView) findViewById(R.id.search_empty_hint_textview);
		hintView = (TextView) findViewById(R.id.search_hint_textview);
		// textWatcher is declared near the end of the class, but its field initialiser runs when
		// the activity is constructed, so it is already set here.
		searchEditText.addTextChangedListener(textWatcher);
		backButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		categoryLayout.setOnClickListener(this);
		// History is read once here; the list changes again only when the clear button rebuilds
		// it.
		historyDao = new SearchHistoryStore(this.getActivity());
		List<String> history = historyDao.getHistory();
		historyAdapter = new StringListAdapter(this.getActivity(), history);
		historyList.setAdapter(historyAdapter);
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		historyList.setOnItemClickListener(new SearchItemClickListener(this));
		resultList.setOnItemClickListener(new SearchSuggestionClickListener(this));
		LocalPageCountUtil.sendLocalPage(this.getActivity(), AppConstants.appId,
				LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.activity.SearchActivity", "", "搜索独立页面"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.search_history_clear_button:
			// After clearing, the history is read back and a new adapter replaces the old one, so
			// the list shows whatever the store returns after clear.
			historyDao.clear();
			List<String> history = historyDao.getHistory();
			historyAdapter = new StringListAdapter(this.getActivity(), history);
			historyList.setAdapter(historyAdapter);
			break;
		case R.id.search_button:
			// A running suggestion request is cancelled before the screen moves to the result
			// list.
			if(searchTask != null){
				searchTask.cancel();
			}
			// Opens the goods list in search mode with pageOptType 4 and the current text, which
			// may be empty.
			Intent intent = new Intent(this.getActivity(), CateGoodsListActivity.class);
			intent.putExtra("cate_title", "搜索");
			intent.putExtra("cate_search", true);
			intent.putExtra("pageOptType", 4);
			intent.putExtra("search_string", searchEditText.getText().toString());
			ProxyActivity.a(this.getActivity()).startActivity(intent);
			break;
		case R.id.category_layout:
			// The category row opens the same search list with the same extras as the search
			// button.
			Intent categoryIntent = new Intent(this.getActivity(), CateGoodsListActivity.class);
			categoryIntent.putExtra("cate_title", "搜索");
			categoryIntent.putExtra("cate_search", true);
			categoryIntent.putExtra("pageOptType", 4);
			categoryIntent.putExtra("search_string", searchEditText.getText().toString());
			ProxyActivity.a(this.getActivity()).startActivity(categoryIntent);
			break;
		}
	}

	// 隐藏键盘并按输入内容请求搜索结果
	final void exeNormalSearch(boolean resultFlag) {
		((InputMethodManager) searchEditText.getContext().getSystemService("input_method"))
				.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		// The previous request is cancelled before its reference is overwritten, since afterwards
		// it could no longer be cancelled.
		if (searchTask != null) {
			searchTask.cancel();
		}
		searchTask = new GoodsSearchManager(this.getActivity(),
				"http://203.0.113.10:8082/ModernTaoPlugIn/goods/searchList");
		// resultFlag is passed on unchanged to the result callback.
		searchTask.setManagerListener(new SearchResultCallback(this, resultFlag));
		// The entity is null only if UTF-8 encoding fails.
		searchTask.startManager(buildSearchEntity());
	}

	final HttpEntity buildSearchEntity() {
		// The body carries one form field. For example, the text "tea" becomes goodsName=tea, and
		// non-ASCII text is percent-encoded as UTF-8 bytes.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		NameValuePair goodsNamePair = new BasicNameValuePair("goodsName",
				searchEditText.getText().toString());
		list.add(goodsNamePair);
		HttpEntity ret = null;
		try {
			ret = new UrlEncodedFormEntity(list, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return ret;
	}

    /**
     * Created with this activity while fields initialise, before onCreate attaches it to
     * searchEditText.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);
	
	EditText searchEditText;

}
