/*
 * Loads a news list from the "url" Intent extra and shows it in an auto-loading list view.
 * onActivityCreated first sets hasFixedUrl from the "visiturl" extra, then starts a NewsListParser
 * that reports to a NewsListLoadListener. That listener calls back into the loading-dialog methods
 * and one of the two show methods, reading the package-visible hasFixedUrl and activity fields.
 * The host must be a MesTabBarActivity, which receives item clicks and touches.
 */
package com.cmcc.wificity.cms.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.MesTabBarActivity;
import com.cmcc.wificity.cms.adapter.MesNewsAdapter;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;

public class CmsNewsListFragment extends Fragment {
	private View rootView;
	private AutoLoadOldListView listView;
	private ProgressDialog progressDialog;
	/**
	 * Set before loading starts and read by NewsListLoadListener to choose showNewsListWithType
	 * over showNewsList.
	 */
	boolean hasFixedUrl = false;
	private String url = "";

	/**
	 * Created at field initialization, so the listener already holds this fragment before any
	 * lifecycle callback runs.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> loadListener = new NewsListLoadListener(
			this);
	FragmentActivity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		rootView = getView();
		String urlx=activity.getIntent().getStringExtra("visiturl");
		// Strips the fixed host prefix so only the trailing identifier is compared; a visiturl
		// without that prefix is compared whole.
		urlx=urlx.replace("http://xx.xx.xx/", "");
		// Only this exact identifier selects the typed adapter; any other value, including one
		// differing only in letter case, uses the plain adapter.
		if(urlx.equals("6b6e077f19cb4c2dbb68c800d82aef09")){
			hasFixedUrl = true;
		}else{
			hasFixedUrl = false;
		}
		listView = (AutoLoadOldListView) rootView.findViewById(R.id.news_list);
		Intent intent=activity.getIntent();
		url = intent.getStringExtra("url");
		// When url is missing or empty no load starts, so no dialog or toast appears and the list
		// keeps its inflated state.
		if (url != null && !"".equals(url)) {
			NewsListParser manager = new NewsListParser(activity, url);
			manager.setManagerListener(loadListener);
			manager.startManager();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout params are not applied to the
		// root view.
		return inflater.inflate(R.layout.msg_cms_tab_frag, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * Any exception thrown while creating or showing the dialog is swallowed, and progressDialog
	 * keeps its previous value.
	 */
	protected final void showLoadingDialog() {
		try {
			progressDialog = ProgressDialog.show(activity, null, "正在加载...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Each call builds a new adapter for the current url and replaces the previous one; the
	 * adapter's more-data flag comes from the page's hasNext value.
	 */
	protected final void showNewsList(MesNewsList listBean) {
		MesNewsAdapter adapter = new MesNewsAdapter(activity,
				listBean.getMesNewsItem(), url, true, "0");
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
		adapter.setHasMoreData(listBean.isHasNext());
		listView.setOnItemClickListener((MesTabBarActivity) activity);
		listView.setOnTouchListener((MesTabBarActivity) activity);
	}

	/**
	 * Does nothing when no dialog was created or the dialog is already closed, so it can be called
	 * on both the success and the error path.
	 */
	protected final void hideLoadingDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Same steps as showNewsList, except an extra "1" argument is passed to the adapter; used only
	 * when hasFixedUrl is true.
	 */
	protected final void showNewsListWithType(MesNewsList listBean) {
		MesNewsAdapter adapter = new MesNewsAdapter(activity,
				listBean.getMesNewsItem(), url, true, "0", "1");
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
		adapter.setHasMoreData(listBean.isHasNext());
		listView.setOnItemClickListener((MesTabBarActivity) activity);
		listView.setOnTouchListener((MesTabBarActivity) activity);
	}
}
