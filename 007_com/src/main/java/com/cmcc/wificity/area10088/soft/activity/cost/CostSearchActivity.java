/*
 * Searches tariffs by keyword and lists the results. onCreate points the loading view at the
 * search panel and runs a first search while keyword is still unset, so it is null. Later searches
 * read the input on a button click or any editor action, then hide the soft keyboard. The listener
 * stores results in items, which CostSearchAdapter reads. Tapping an entry opens
 * NewCommonFragmentActivity hosting CostDetailActivity, passing that entry's title, url,
 * actionName and actPara.
 */
package com.cmcc.wificity.area10088.soft.activity.cost;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUtils;
import com.cmcc.wificity.area10088.soft.bean.search.TipDetail;
import com.cmcc.wificity.area10088.soft.manager.CostSearchLoader;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

@ContentLayout(R.layout.activity_tariff_search)
public class CostSearchActivity extends BaseFragment {
	
	@ViewInject(R.id.keyword)
	EditText keywordInput;
	
	@ViewInject(R.id.searchPanel)
	private View searchPanel;
	
	@ViewInject(R.id.pin)
	private ImageButton searchButton;
	
	@ViewInject(R.id.list)
	ListView resultList;
	
	String keyword;
	
	/**
	 * Holds the latest non-null result list, read by CostSearchAdapter and by the item click
	 * handler using the tapped position.
	 */
	List<TipDetail> items;
	
	/**
	 * Stores the typed text in keyword before loading, so the field holds the term of the latest
	 * search.
	 */
	private void search() {
		keyword = keywordInput.getText().toString();
		CostSearchLoader.getInstance().load(getActivity(), keyword, searchListener);
		ActivityUtils.hideSoftInput(getActivity());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingLayout.contentView = searchPanel;
		CostSearchLoader.getInstance().load(getActivity(), keyword, searchListener);
		searchButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				search();
			}
		});
		
		keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action, not just search or done, starts a search, and returning true
				// consumes the action.
				search();
				return true;
			}
		});
		
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), NewCommonFragmentActivity.class);
				intent.putExtra("title", items.get(position).title);
				intent.putExtra(NewCommonFragmentActivity.KEY_FRAGMENT_CLS, CostDetailActivity.class.getName());
				intent.putExtra("url", items.get(position).url);
				intent.putExtra("actionName", items.get(position).actionName);
				intent.putExtra("actPara", items.get(position).actPara);
				startActivity(intent);
			}
		});
		
	}
	
	AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<TipDetail>>> searchListener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<TipDetail>>>() {

		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnPaserComplete(ApiResponse<List<TipDetail>> t) {
			// A null response or null data keeps the earlier list. Otherwise a new adapter is set,
			// so the list redraws from items.
			List<TipDetail> info = (t == null ? null : t.getData());
			if (info == null) {
				return;
			}
			items = info;
			CostSearchAdapter adapter = new CostSearchAdapter(CostSearchActivity.this);
			resultList.setAdapter(adapter);
		}

		@Override
		public void OnError(String errorMsg) {
			// On a failed load, the retry view is shown over the search panel set as content in
			// onCreate.
			loadingLayout.showRetry();
		}
	};

}
