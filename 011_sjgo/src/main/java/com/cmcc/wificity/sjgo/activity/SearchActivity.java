/*
 * Runs a search screen with a keyword box, a saved-history list from SearchHistoryDao and a result
 * list. The search and category buttons both open the category goods list in search mode with the
 * typed text. startSearch hides the keyboard, cancels any pending SearchRequest and posts the
 * keyword as a form to the search service, with results going to SearchRequestListener. The text
 * watcher, the editor-action listener and both item-click listeners are built with this activity
 * and use its package-private fields. It registers in the ActivityStack lists so it can be
 * finished together with the other recorded screens.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Context;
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
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.SearchAdapter;
import com.cmcc.wificity.sjgo.datebase.SearchHistoryDao;
import com.cmcc.wificity.sjgo.request.SearchRequest;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backView;
    private Button searchButton;
    private Button clearHistoryButton;
    EditText searchInput;
    /** 服务请求 */
    SearchRequest pendingRequest;
    Handler handler = new Handler();
    Runnable pendingSearch;
    View historyPanel, historyHeader;
    ListView historyList, resultList;
    SearchAdapter historyAdapter;
    TextView resultHeader, resultEmptyText;
    private View categorySearchButton;
    SearchHistoryDao searchHistoryDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Added to both shared lists, so finishing all recorded activities also closes this
        // screen.
        ActivityStack.listeners.add(this);
        ActivityStack.activities.add(this);

        backView = (ImageView) findViewById(R.id.iv_top_left);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchButton = (Button) findViewById(R.id.search_button);
        clearHistoryButton = (Button) findViewById(R.id.clear_history_button);
        historyPanel = findViewById(R.id.history_layout);
        historyHeader = findViewById(R.id.history_header);
        categorySearchButton = findViewById(R.id.category_search_button);
        historyList = (ListView) findViewById(R.id.history_list);
        resultList = (ListView) findViewById(R.id.result_list);
        resultHeader = (TextView) findViewById(R.id.result_header);
        resultEmptyText = (TextView) findViewById(R.id.result_empty);

        // textWatcher is declared at the bottom but set by a field initializer, which runs at
        // construction, so it is already non-null here.
        searchInput.addTextChangedListener(textWatcher);
        backView.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        categorySearchButton.setOnClickListener(this);

        // History is read once at creation. The list reflects later additions only when the
        // adapter is rebuilt.
        searchHistoryDao = new SearchHistoryDao(getActivity());
        List<String> history = searchHistoryDao.getHistory();
        historyAdapter = new SearchAdapter(getActivity(), history);
        historyList.setAdapter(historyAdapter);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        historyList.setOnItemClickListener(new SearchHistoryClickListener(this));
        resultList.setOnItemClickListener(new SearchResultClickListener(this));

        // 记录统计
        LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pageCountKey,
                        LocalPageCountUtil.getUrlData(SearchActivity.class.getName(), "",
                                        "搜索独立页面"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_top_left:
                finish();
                break;
            // 按关键字搜索
            case R.id.search_button:
                // The button cancels any in-flight request without starting a new one. The typed
                // text goes unchanged to the goods list screen with pageOptType 4.
                if (pendingRequest != null) {
                    pendingRequest.cancel();
                }
                Intent searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
                searchIntent.putExtra("cate_title", "搜索");
                searchIntent.putExtra("cate_search", true);
                searchIntent.putExtra("pageOptType", 4);
                searchIntent.putExtra("search_string", searchInput.getText().toString());
                ProxyActivity.from(getActivity())
                                .startActivity(searchIntent);
                break;
            // 清楚历史记录
            case R.id.clear_history_button:
                // After clearing, the history is read again and a new adapter is set rather than
                // updating the old one.
                searchHistoryDao.clear();
                List<String> history = searchHistoryDao.getHistory();
                historyAdapter = new SearchAdapter(getActivity(), history);
                historyList.setAdapter(historyAdapter);
                break;
            // Sends the same extras as the search button, so both open the same screen.
            case R.id.category_search_button:
                Intent intent = new Intent(getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_title", "搜索");
                intent.putExtra("cate_search", true);
                intent.putExtra("pageOptType", 4);
                intent.putExtra("search_string", searchInput.getText().toString());
                ProxyActivity.from(getActivity())
                                .startActivity(intent);
                break;
        }
    }

    /**
     * 建立请求参数
     */
    final HttpEntity buildSearchEntity() {
        // Builds a form body with the single field goodsName, encoded as UTF-8, so "tea cup"
        // becomes goodsName=tea+cup. It returns null only if the encoding is rejected.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("goodsName", searchInput.getText().toString()));
        UrlEncodedFormEntity encodedFormEntity = null;
        try {
            encodedFormEntity = new UrlEncodedFormEntity(nvps, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return encodedFormEntity;
    }

    // 隐藏软键盘并按输入内容发起搜索请求
    static void startSearch(SearchActivity activity, boolean showResults) {
        ((InputMethodManager) activity.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
        // The old request is cancelled before it is replaced, so pendingRequest always refers to
        // the newest search.
        if (activity.pendingRequest != null) {
            activity.pendingRequest.cancel();
        }
        activity.pendingRequest = new SearchRequest(activity.getActivity(),
                        "http://203.0.113.1:8082/ModernTaoPlugIn/goods/searchList");
        // showResults is passed to the listener, which handles the response for this request.
        activity.pendingRequest.setManagerListener(new SearchRequestListener(activity, showResults));
        activity.pendingRequest.startManager(activity.buildSearchEntity());
    }

    /**
     * Created during construction with this activity, before onCreate attaches it to the search
     * box.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);
}
