/*
 * Search screen. While the input is empty it lists past keywords from SearchHistoryDao. A search
 * posts an encrypted JSON request whose answer goes to a SearchCallback. Text changes, editor
 * actions, history taps and result taps are handled by separate listener classes, which receive
 * this activity and use its package-visible fields. requestSearchResult cancels any request still
 * held before it starts the next one.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.adapter.StringListAdapter;
import com.cmcc.wificity.guide.datebase.SearchHistoryDao;
import com.cmcc.wificity.guide.request.SearchResultParser;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.guide.util.StringUtil2;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements
		View.OnClickListener {
	EditText searchInput;
	TextView hintText;
	TextView countText;
	ListView historyListView;
	ListView resultListView;

	View historyContainer;
	View resultContainer;
	Activity hostActivity;

	private View clearHistoryView;
	private Button clearHistoryButton;

	/**
	 * Created during construction, so it is bound to the looper of the thread that builds the
	 * activity.
	 */
	Handler handler = new Handler();
	SearchHistoryDao database;// 关键词历史记录表
	StringListAdapter listAdapter;
	/**
	 * Takes one %s, which buildResultHint fills with the quoted keyword markup.
	 */
	String highlightFormat = "搜索关键字%s，共找到";
	private GuideTitleView titleView;
	Runnable pendingRunnable;
	SearchResultParser infoRequest;

	/**
	 * 生成搜索结果提示文字，关键字高亮显示
	 */
	static String buildResultHint(SearchActivity activity, String keyword) {
		// The result is HTML markup. For example, keyword "tax" gives 搜索关键字<font
		// color='#ff3333'>“tax”</font>，共找到, and a blank keyword gives empty red quotes.
		return StringUtil2.isBlank(keyword) ? String.format(activity.highlightFormat, "<font color='#ff3333'>“”</font>")
				: String.format(activity.highlightFormat, "<font color='#ff3333'>“" + keyword + "”</font>");
	}

	/**
	 * 取消上一次请求并发起新的搜索请求
	 */
	static void requestSearchResult(SearchActivity activity, boolean isSubmit) {
		// The earlier request is cancelled first, so it cannot deliver its answer after the newer
		// search starts.
		if (activity.infoRequest != null) {
			activity.infoRequest.cancel();
		}
		activity.infoRequest = new SearchResultParser(activity.getActivity(),
				"http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action");
		// The callback is set before startManager, and isSubmit is passed through to
		// SearchCallback unchanged.
		activity.infoRequest.b = new SearchCallback(activity, isSubmit);
		activity.infoRequest.startManager(activity.buildSearchRequestEntity());
	}

	/**
	 * 搜索提示协议
	 */
	@SuppressWarnings("deprecation")
	final HttpEntity buildSearchRequestEntity() {

		// 请求的主体
		JSONObject requestBody = new JSONObject();
		StringEntity entity = null;
		try {
			// The body always asks for page 1 with up to 30 entries for area 1, and sends the
			// typed text as content.
			requestBody.put("service_name", "findGoverCategory");
			requestBody.put("accessType", "01");
			requestBody.put("userId", "");
			requestBody.put("token", "");
			requestBody.put("area_id", "1");
			requestBody.put("content", searchInput.getText().toString());// 搜索关键字
			requestBody.put("pageNum", "1");
			requestBody.put("pageCount", "30");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 加密
		String encryptedContent;
		try {
			// The JSON text is encrypted with Des.encrypt and wrapped as a UTF-8 string entity. If
			// either step throws, the method returns null.
			encryptedContent = Des.encrypt(requestBody.toString(),
					"YOUR_ENCRYPTION_KEY");
			entity = new StringEntity(encryptedContent, HTTP.UTF_8);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * 清除listView关键词列表点击事件
	 */
	@Override
	public void onClick(View view) {
		// Only the clear-history button's id is handled here; any other id falls through to
		// default.
		switch (view.getId()) {
		case R.id.search_clear_history:
			database.clearSearchHistory();

			// After clearing, the history is read back and a new adapter is set, so the list shows
			// whatever the table still holds.
			List<String> items = database.getSearchHistory();

			listAdapter = new StringListAdapter(getActivity(), items);
			historyListView.setAdapter(listAdapter);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_search);
		ActivityCollector.activities.add(this);
		hostActivity = getActivity();
		searchInput = (EditText) findViewById(R.id.guide_search_input);
		clearHistoryButton = (Button) findViewById(R.id.search_clear_history);
		historyContainer = findViewById(R.id.guide_search_history_container);
		resultContainer = findViewById(R.id.guide_search_result_container);
		clearHistoryView = findViewById(R.id.guide_search_clear_history);

		historyListView = (ListView) findViewById(R.id.guide_search_history_list);
		resultListView = (ListView) findViewById(R.id.guide_search_result_list);
		hintText = (TextView) findViewById(R.id.guide_search_hint_text);
		countText = (TextView) findViewById(R.id.guide_search_count_text);
		titleView = (GuideTitleView) findViewById(R.id.titleView);
		titleView.getDetailTextView().setText("搜索");
		// textWatcher already exists here because field initializers run when the activity is
		// constructed, before onCreate.
		searchInput.addTextChangedListener(textWatcher);
		clearHistoryButton.setOnClickListener(this);
		clearHistoryView.setOnClickListener(this);

		searchInput.requestFocus();

		resultListView
				.setOnItemClickListener(new SearchResultClickListener(this));

		database = new SearchHistoryDao(getActivity());

		// History is shown only when the input starts empty; the non-empty branch does nothing.
		if (searchInput.getText().toString().length() > 0) {
		} else {
			historyContainer.setVisibility(View.VISIBLE);
			resultContainer.setVisibility(View.GONE);
			SearchHistoryDao dao = new SearchHistoryDao(getActivity());
			List<String> items = dao.getSearchHistory();

			listAdapter = new StringListAdapter(getActivity(), items);
			historyListView.setAdapter(listAdapter);
		}

		searchInput
				.setOnEditorActionListener(new SearchEditorActionListener(this));

		historyListView
				.setOnItemClickListener(new SearchSuggestionClickListener(this));

		// Reports one page view for this screen through LocalPageCountUtil.
		LocalPageCountUtil.sendLocalPage(getActivity(),
				"AP500000000000011404",
				LocalPageCountUtil.getUrlData(getActivity().getClass()
						.getName(), "", "办事指南搜索界面"));
	}

	@Override
	public void onDestroy() {
		ActivityCollector.activities.remove(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Initialized at construction and attached in onCreate.
	 */
	private TextWatcher textWatcher = new SearchTextWatcher(this);
}
