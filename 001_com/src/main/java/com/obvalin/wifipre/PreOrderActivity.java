package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.fragment.LookAroundAdapter;
import com.obvalin.wifipre.xml.GetHotShops;

/**
 * The recommended shops in their smart order, 10 a page, the next on the list's "more" row; a shop
 * opens its detail.
 */
public class PreOrderActivity extends BaseActivity {

	Context context;
	ProgressDialog progressDialog;
	GetHotShops request;
	LookAroundAdapter adapter;
	/** Whether the answer awaited is a next page to append. */
	boolean loadingMore;
	/** Start of the last page appended. */
	int offset;
	final Handler handler = new PreOrderHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_pre_order);
		context = this;
		findViewById(R.id.btnLeft_common_top).setOnClickListener(new PreOrderCloseListener(this));
		CustomListView list = (CustomListView) findViewById(R.id.list_listView_layout);
		list.setClickMoreListener(new PreOrderLoadMoreListener(this));
		adapter = new LookAroundAdapter(this, list);
		request = new GetHotShops("/info/rec/json", 0, handler);
		request.setLimit(10);
		progressDialog = ProgressDialog.show(this, null, getString(R.string.predetermine_loading_data));
		new PreOrderRequestThread(this).start();
	}

	final void onClickLoadMore() {
		loadingMore = true;
		new PreOrderLoadMoreThread(this).start();
	}
}
