/*
 * Lets the user pick a place for a transfer query. The list starts with stored input history from
 * SmartBusInputDatabase. Typing a keyword starts a Baidu city POI search, and its results arrive
 * later in onGetPoiResult, which swaps in a new adapter. Tapping an entry records it in history,
 * then either clears all history or returns the entry to the caller. onCreate wires the views
 * before creating the PoiSearch, and onDestroy releases it.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cmcc.wificity.busplusnew.adapter.TransferInputAdapter;
import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean;
import com.cmcc.wificity.busplusnew.database.SmartBusInputDatabase;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: SmartBusTransferInputActivity 
 * @Description: 搜索页面 
 *
 */
public class SmartBusTransferInputActivity extends BaseFragmentActivity implements
		OnClickListener, OnGetPoiSearchResultListener {
	/**
	 * Always shows one of two kinds of list: stored history, or the latest POI search results.
	 */
	ListView lv_search;
	/**
	 * Created in initSearch after initView, so text typed before creation is not searched.
	 */
	PoiSearch mPoiSearch = null;
	private EditText et_input_keyword;
	private ImageButton btn_back;
	private ImageView cygc_enter;
	/**
	 * Holds the POIs kept from the last successful search. onGetPoiResult replaces it with a new
	 * list each time.
	 */
	private List<PoiInfo> list  = new ArrayList<PoiInfo>();

	private void initSearch() {
		mPoiSearch = PoiSearch.newInstance(); // 初始化 searchInCity 查询poi信息
		mPoiSearch.setOnGetPoiSearchResultListener(this);
	}

	private void initView() {
		cygc_enter = (ImageView) findViewById(R.id.image_cygc);
		cygc_enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(),
						SmartBusCYGCMainActivity.class);
				startActivity(i);
				
				// The transition animations are looked up by resource name at runtime. An unknown
				// name yields 0, which means no animation for that side.
				int resId = getApplicationContext()
						.getResources().getIdentifier("bus_in_from_left",
								"anim", getActivity().getPackageName());
			
				int resId_r = getApplicationContext()
						.getResources().getIdentifier("bus_out_to_right",
								"anim", getActivity().getPackageName());
				getActivity().overridePendingTransition(resId, resId_r);
			}
		});
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		lv_search = (ListView) findViewById(R.id.lv_input_search);
		lv_search.setOnItemClickListener(new OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Both adapter kinds are read through getItem as SmartBusTransferBean, so history
				// rows and POI rows come back in the same shape.
				SmartBusTransferBean  bean = ((AdapterView<TransferInputAdapter>)parent).getAdapter().getItem(pos);
				if(null !=bean){
					// Every pick except "我的位置" is written to history. This includes "清除历史", whose
					// insert is wiped at once by deleteAll below.
					if(!"我的位置".equals(bean.getName())){
						SmartBusInputDatabase.getInstance(getApplicationContext()).insertInput(bean.getName(), bean.getAddress(), bean.getLat(), bean.getLng());
					}
					if("清除历史".equals(bean.getName())){
						SmartBusInputDatabase.getInstance(getApplicationContext()).deleteAll();
						// After clearing, the list is rebuilt from the now-empty database rather
						// than edited in place.
						TransferInputAdapter  adapter =  new TransferInputAdapter(getActivity(), null, SmartBusInputDatabase.getInstance(getApplicationContext()).getAllInput());
						lv_search.setAdapter(adapter);
					}else{
						Intent i  = new Intent();
						// The caller receives the bean serialized under "bean" with result code 1.
						IntentSerializer.putSerializedExtra(i, "bean", bean);
						getActivity().setResult(1, i);
						finish();
					}
				}
			}
		});
		TransferInputAdapter  adapter =  new TransferInputAdapter(getActivity(), null, SmartBusInputDatabase.getInstance(getApplicationContext()).getAllInput());
		lv_search.setAdapter(adapter);
		et_input_keyword = (EditText) findViewById(R.id.et_input_keyword);
		et_input_keyword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty or whitespace-only text brings back the history list instead of searching.
				if (s == null || "".equals(s.toString().trim())) {
					TransferInputAdapter  adapter =  new TransferInputAdapter(getActivity(), null, SmartBusInputDatabase.getInstance(getApplicationContext()).getAllInput());
					lv_search.setAdapter(adapter);
					return;
				}

				if (null == SmartBusMainActivity.getInstance()) {
					return;
				}

				String city = Tools.LOCALCITY;// 获取定位位置的城市
				// Runs of ASCII letters are stripped, so "abc人民广场" searches "人民广场". An all-letter
				// input is sent as an empty keyword.
				String keyWord = s.toString().replaceAll("[A-Za-z]+", "");
				try {
					// Asks for the first page (pageNum 0) of up to 20 POIs. A failure only prints
					// the stack trace, and the list stays as it was.
					mPoiSearch.searchInCity(new PoiCitySearchOption().city(
							city).keyword(keyWord).pageCapacity(20).pageNum(0));
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}
		// Only the back button is routed here. Any other view id does nothing.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smartbus_transfer_input);
		initView();
		initSearch();
	}


	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null or not-found result keeps the current list. Other error codes also fall through
		// without changing the view.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			return;
		}
		 if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			 list = new ArrayList<PoiInfo>();
			// With no POIs the adapter is not replaced, although the list field has already been
			// reset.
			if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
				for (int i = 0; i < result.getAllPoi().size(); i++) {
					// POIs without coordinates are dropped. Collection stops once 20 are kept.
					if(null != result.getAllPoi().get(i).location){
						list.add(result.getAllPoi().get(i));
					}
					if(list.size() >= 20){
						break;
					}
				}
				TransferInputAdapter  adapter =  new TransferInputAdapter(getActivity(), list, null);
				lv_search.setAdapter(adapter);
			}
		}

	}

	@Override
    public void onResume() {
		// Starts location each time the screen resumes, before the superclass resume runs.
		Tools.startLocation();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Nulling the field after destroy keeps a second onDestroy from calling destroy again.
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
			mPoiSearch = null;
		}
		super.onDestroy();
	}


}
