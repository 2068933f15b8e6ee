/*
 * Base for paged list screens: it builds the title bar and an expandable list, loads pages through
 * a GuideListRequest and merges each response into items. onCreate builds the request from the
 * subclass's getCollegeId and getCategoryId, so subclasses must have those values ready before
 * calling super.onCreate. onCreateView calls initHeader, builds the adapter, calls onListReady and
 * triggers the first load. Pull-to-refresh and load-more reuse the same request with a new page
 * index. Every response ends in onResponseComplete, which updates items, the footer and the
 * adapter's error message, then calls the subclass hooks.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.adapter.NewStuExpandableAdapter;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.NewStuExpandableBaseObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.GuideListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开列表页的基类。<br>
 * 列表是NewStuExpandableItemListView，支持下拉刷新和添加头View。
 */
public abstract class NewStuExpandableBaseFragment extends Fragment implements View.OnClickListener,
		XListView.OnRefreshListener, ResponseListener {
	private final String tag = "NewStuExpandableBaseActivity";

	/**
	 * Rows requested per page; the request starts with this size and index 0.
	 */
	protected final int pageSize = 15;

	/** 列表数据 */
	protected List<NewStuExpandableBaseObject> items = new ArrayList<NewStuExpandableBaseObject>();

	protected NewStuExpandableItemListView listView;

	protected DisplayImageOptions imageOptions;

	/** 列表数据请求 */
	private GuideListRequest listRequest;

	/** 是否第一次进入页面 */
	boolean firstLoad = true;

	/** 加载成功后收到的列表总记录数 */
	protected int totalCount = 0;

	protected NewStuExpandableAdapter adapter;

	private ProgressDialog progressDialog;

	/** 为true时不把列表的触摸事件转给Activity */
	protected boolean touchLocked = false;

	/** 列表创建后、设置适配器前调用，用来添加头View，不能使用adapter */
	protected void initHeader() {
	}

	/** 加载失败、无数据或返回错误信息时调用，可以使用adapter */
	protected void onLoadFailed() {
	}

	/** 返回当前的列表分类ID */
	public abstract int getCategoryId();

	/** 返回当前的列表名称 */
	public abstract int getTitleRes();

	/** 返回当前的院校ID */
	public abstract String getCollegeId();

	/** 列表初始化完成后调用，可以使用adapter */
	protected void onListReady() {
	}

	/** 每次收到响应后调用，用来设置空列表提示等 */
	protected void onTotalCountUpdated(int totalCount, int itemCount) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack_uc_commontitle:
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
		// The dialog stays up from creation until the first response reaches onResponseComplete.
		progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.uc_wait));
		listRequest = new GuideListRequest(getCollegeId(), getCategoryId(), 0, pageSize);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.listview_uc_new_stu_expandable_pager, null);
		view.findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView) view.findViewById(R.id.tvTitle_uc_commontitle)).setText(getTitleRes());
		view.findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		view.findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);
		listView = (NewStuExpandableItemListView) view
				.findViewById(R.id.listview_uc_new_stu_expandable_pager);
		initHeader();
		adapter = new NewStuExpandableAdapter(listView, items, getActivity());
		listView.setAdapter(adapter);
		listView.setOnTouchListener(new ListTouchListener(this));
		// The list's built-in headerViewPager is not used by these screens, so it is removed.
		listView.removeHeaderView(listView.headerViewPager);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.footer.hide();
		onListReady();
		// 首次加载数据
		if (firstLoad) {
			// firstLoad outlives the view, so only the first view sends a request; later views
			// reuse items and totalCount.
			firstLoad = false;
			listRequest.load(getActivity(), this);
		} else {
			// A recreated view gets a new adapter, so the error message saved in onPause is
			// restored while there are still no rows.
			if (items.isEmpty() && !TextUtils.isEmpty(savedFilter)) {
				adapter.setErrorMessage(savedFilter);
				adapter.notifyDataSetChanged();
			}
			if (items.size() >= totalCount) {
				listView.footer.hide();
			} else {
				listView.footer.show();
			}
		}
		return view;
	}

	@Override
	public void onLoadMore() {
		DebugLogger.logInfo("NewStuExpandableBaseActivity", "点击更多");
		// The page index is the number of rows already held, used as an offset: with 15 rows
		// loaded, the next request asks from index 15.
		listRequest.setPageIndex(items.size());
		listRequest.load(getActivity(), this);
	}

	private String savedFilter;

	@Override
	public void onPause() {
		super.onPause();
		// Kept because onCreateView builds a new adapter, which would otherwise lose the message.
		savedFilter = adapter.getErrorMessage();
	}

	@Override
	public void onRefresh() {
		DebugLogger.logInfo("NewStuExpandableBaseActivity", "下拉刷新");
		// Together with page index 0, this makes the next response replace items instead of
		// appending to them.
		totalCount = 0;
		String format = getString(R.string.xlistview_header_refersh_date_format);
		listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), format));
		listRequest.setPageIndex(0);
		listRequest.load(getActivity(), this);
	}

	/**
	 * Set by the first response of any kind; NewStuNearbyCateFragment reads it to decide whether
	 * the banner header can go.
	 */
	protected boolean responseReceived = false;

	@Override
	public void onResponseComplete(ResultPage response) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Both are stopped whichever action started the load, since refresh and load-more share
		// this callback.
		listView.stopLoadMore();
		listView.stopRefresh();
		// Cleared first so a message from an earlier failure never lingers over new data.
		adapter.setErrorMessage(null);
		responseReceived = true;
		if (response == null) {
			adapter.setErrorMessage(getString(R.string.uc_connectError));
			onLoadFailed();
		} else if ("200".equals(response.firstText)) {
			// The total row count is taken from the response's pageNo field.
			totalCount = response.pageNo;
			List<NewStuExpandableBaseObject> toAdd = new ArrayList<NewStuExpandableBaseObject>();
			for (ResponseData data : response.items) {
				toAdd.add((NewStuExpandableBaseObject) data);
			}
			// Index 0 means a first load or a refresh, so the old rows are dropped and an empty
			// first page shows the no-result message.
			if (listRequest.pageIndex == 0) {
				items.clear();
				if (items.size() == 0 && toAdd.size() == 0) {
					adapter.setErrorMessage(getString(R.string.uc_noResult));
					onLoadFailed();
				}
			}
			items.addAll(toAdd);
			// The footer shows while rows remain: e.g. totalCount 40 with 30 rows held shows it,
			// and 40 rows hides it.
			if (items.size() >= totalCount) {
				listView.footer.hide();
			} else {
				listView.footer.show();
			}
		} else {
			// A non-200 status without secondText keeps the rows and shows no message.
			if (response.secondText != null) {
				adapter.setErrorMessage(response.secondText);
				onLoadFailed();
			}
		}
		// A null response reports a total of 0.
		onTotalCountUpdated(response != null ? response.pageNo : 0, items.size());
		adapter.notifyDataSetChanged();
	}

}
