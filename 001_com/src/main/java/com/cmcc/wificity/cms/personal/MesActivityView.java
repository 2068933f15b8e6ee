/*
 * Fetches a business list over HTTP and shows it in an auto-loading list. A caller starts it
 * through search or searchWorkguide. Each fills the '####' slot of baseUrl with the keyword, binds
 * the search bar and calls loadList. loadList picks a web manager by the useWorkguide flag, and
 * both managers report through webLoadListener, which toggles the progress dialog and passes
 * parsed results to setupView. setupView builds the adapter that matches the same flag, using
 * searchUrl and the typed text. In workguide mode a tapped row opens BMapMainActivity with the
 * row's coordinates.
 */
package com.cmcc.wificity.cms.personal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MesActivityView extends LinearLayout {
	
	/**
	 * Request template: '####' takes the keyword, and '****' is filled with 1 by search, by
	 * searchWorkguide and by the blank-text branch of the search button.
	 */
	String baseUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchBusinessList/####/****/20";
	/**
	 * URL of the latest request with its '****' slot still unfilled. loadList receives a filled
	 * copy, and setupView reads this field to build the adapter.
	 */
	String searchUrl;
	String keyword = "";
	/**
	 * Chooses the manager in loadList, the adapter in setupView, the search parameter, and whether
	 * row taps do anything. Only searchWorkguide sets it.
	 */
	boolean useWorkguide;
	private AutoLoadOldListView listView;
	private Button searchButton;
	EditText keywordEdit;
	
	Context context;
	private ProgressDialog progressDialog;
	
	/**
	 * 网络任务管理器监听器
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> webLoadListener = new AbstractWebLoadManager.OnWebLoadListener<MesNewsList>() {

		@Override
		public void OnStart() {
			showProgress();
		}

		@Override
		public void OnCancel() {
			hideProgress();
		}

		@Override
		public void OnError(String errorMsg) {
			hideProgress();// 隐藏进度框
			NewToast.makeToast(context, errorMsg, NewToast.SHOWTIME).show();
		}

		// A null result leaves the current list untouched. An empty result still goes through
		// setupView, so the list is replaced by an empty one before the no-data toast.
		@Override
		public void OnPaserComplete(MesNewsList result) {
			hideProgress();// 隐藏进度框
			if (result == null) {
				NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
				return;
			}
			setupView(result);
			if (result.getCount() == 0) {
				NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
			}
		}
	};
	
	/**
	 * 列表子项点击处理
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// Rows react only in workguide mode, and both coordinates must be non-empty. A value
			// Float.parseFloat rejects throws before startActivity, so the catch drops the tap
			// without opening the map.
			if(useWorkguide){
				MesNewsItem item = (MesNewsItem)parent.getAdapter().getItem(position);
				Intent intent = new Intent(context,BMapMainActivity.class);
				try {
					if( !StringUtil.isNullOrEmpty(item.getLongitude()) 
							&& !StringUtil.isNullOrEmpty(item.getLatitude()) ){
						intent.putExtra("fLat", Float.parseFloat(item.getLatitude()));
						intent.putExtra("fLng", Float.parseFloat(item.getLongitude()));
						intent.putExtra("strName", item.getName());
						intent.putExtra("address", item.getAddress());
						context.startActivity(intent);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	public MesActivityView(Context context) {
		this(context, null);
	}

	/**
	 * Inflating with this view as root attaches the layout's children here, so findViewById in
	 * this constructor and in initViews finds them.
	 */
	public MesActivityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.msg_list_view, this);
		listView = (AutoLoadOldListView) findViewById(R.id.news_list);
	}
	/**
	 * Each call creates a new manager. Both manager types share webLoadListener, so either path
	 * ends in OnPaserComplete or OnError on this view.
	 */
	final void loadList(String checkSqlUrl)
	{
		if(useWorkguide){
			WorkguidWebManager mWebManager = new WorkguidWebManager(context, checkSqlUrl);
	        mWebManager.setManagerListener(webLoadListener);
	        mWebManager.startManager();
		}else{
	        FoodWebManager mWebManager = new FoodWebManager(context, checkSqlUrl);
	        mWebManager.setManagerListener(webLoadListener);
	        mWebManager.startManager();
		}
	
	}

	/**
	 * keywordEdit is assigned only here, and setupView dereferences it, so this must run before
	 * any result arrives; search and searchWorkguide call it before loadList. Each call replaces
	 * the button's click listener.
	 */
	private void initViews() {
		//搜索条目
		keywordEdit = (EditText) findViewById(R.id.keyword_cms_search);
		searchButton = (Button) findViewById(R.id.btn_cms_search);
		searchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String searchCityUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchBusinessConditionList/";
				//名称搜索
				String param = "####/1/5/name=****=1/and/no";
				// Typed-text searches use a condition parameter: office= in workguide mode and
				// name= otherwise, with '####' taking the keyword. For keyword 12 and typed text
				// "a b" outside workguide mode, the request ends in
				// /searchBusinessConditionList/12/1/5/name=a+b=1/and/no, because URLEncoder turns
				// a space into '+'.
				if(useWorkguide){
					//按office搜索
					param = "####/1/5/office=****=1/and/no";
					searchUrl = searchCityUrl +param.replace("####", keyword);
				}else{
					//名称搜索
					searchUrl = searchCityUrl +param.replace("####", keyword);
				}
				if(searchUrl == null || "".equals(searchUrl)){
					NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
					return;
				}
				// Blank text falls back to the plain baseUrl request, so searching with an empty
				// box reloads the unfiltered list for the current keyword.
				if(keywordEdit.getText() != null && !StringUtil.isNullOrEmpty(keywordEdit.getText().toString())){
					try {
						loadList(searchUrl.replace("****", URLEncoder.encode(keywordEdit.getText().toString(), "utf-8")));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					
				}else{
					searchUrl = baseUrl.replace("####", keyword);
					loadList(searchUrl.replace("****", "1"));
				}
				
			}
		});
		
	}

	/**
	 * Any literal "null" in searchUrl is replaced with the typed text before the URL goes to the
	 * adapter. Both adapter types get the same arguments and the result's hasNext flag.
	 */
	final void setupView(MesNewsList list) {
		String url =searchUrl;
		if(keywordEdit.getText() != null  && !StringUtil.isNullOrEmpty(keywordEdit.getText().toString())){
			url = url.replace("null", keywordEdit.getText().toString());
		}
		if(useWorkguide){
			ViewListAdapter adapter = new ViewListAdapter(context,
					list.getMesNewsItem(), url, true, "0", keyword,useWorkguide);
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
			adapter.setHasMoreData(list.isHasNext());
			listView.setOnItemClickListener(itemClickListener);
		}else{
			FoodViewListAdapter adapter = new FoodViewListAdapter(context,
					list.getMesNewsItem(), url, true, "0", keyword,useWorkguide);
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
			adapter.setHasMoreData(list.isHasNext());
			listView.setOnItemClickListener(itemClickListener);
		}
	
	}

	/**
	 * Every call creates and stores a new dialog, so hideProgress dismisses only the most recent
	 * one. Any exception from showing it is swallowed, so OnStart does not throw.
	 */
	protected final void showProgress() {
		try {
			progressDialog = ProgressDialog.show(context, null,"正在加载...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	protected final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * A null or empty keyword hides the view; INVISIBLE keeps its layout space, and nothing loads.
	 * Otherwise the view is shown and the first request is sent. useWorkguide is left unchanged.
	 */
	public final void search(String keyword) {
		this.keyword = keyword;
		if (StringUtil.isNullOrEmpty(this.keyword)) {
			this.setVisibility(View.INVISIBLE);
		} else {
			this.setVisibility(View.VISIBLE);
			searchUrl = baseUrl.replace("####", this.keyword);
			if(searchUrl == null || "".equals(searchUrl)){
				NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
				return;
			}
			initViews();
			loadList(searchUrl.replace("****", "1"));
		}
	}
	
	/**
	 * Same flow as search, but it first switches this view into workguide mode for good. This and
	 * later loads therefore use WorkguidWebManager and ViewListAdapter, and row taps open the map.
	 */
	public final void searchWorkguide(String keyword,boolean isWorkGuide) {
		this.keyword = keyword;
		useWorkguide = true;
		if(!useWorkguide){
			//添加搜索条
			findViewById(R.id.linearLayout_search).setVisibility(View.VISIBLE);
		}
		if (StringUtil.isNullOrEmpty(this.keyword)) {
			this.setVisibility(View.INVISIBLE);
		} else {
			this.setVisibility(View.VISIBLE);
			searchUrl = baseUrl.replace("####", this.keyword);
			if(searchUrl == null || "".equals(searchUrl)){
				NewToast.makeToast(context, context.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
				return;
			}
			initViews();
			loadList(searchUrl.replace("****", "1"));
		}
	}

}
