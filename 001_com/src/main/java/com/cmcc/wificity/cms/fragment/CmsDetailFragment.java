/*
 * Shows a CMS article inside a web HTML view hosted by a MesDetailsActivity. Once the activity
 * exists, it wires a back-to-list button that finishes the activity, routes the web view's touches
 * to the host activity, and loads content from the "categoryid" Intent extra.
 */
package com.cmcc.wificity.cms.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.MesDetailsActivity;
import com.cmcc.wificity.views.CmsWebHtmlView;

public class CmsDetailFragment extends Fragment {
	private View rootView;
	private CmsWebHtmlView webHtmlView;
	private TextView listButton;
	FragmentActivity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		// getView() returns the view built in onCreateView, so the lookups below rely on
		// msg_cms_detail_frag already being inflated.
		rootView = getView();

		// 返回列表
		listButton = (TextView) rootView.findViewById(R.id.cms_web_html_list_btn);
		// The button starts hidden, so its finish listener fires only if something else later
		// makes it visible.
		listButton.setVisibility(View.GONE);
		listButton.setText(Html.fromHtml("文章<br/>列表"));
		listButton.setOnClickListener(new FinishClickListener(this));
		
		webHtmlView = (CmsWebHtmlView) rootView.findViewById(R.id.cms_web_html);
		// The cast requires the host to be a MesDetailsActivity; any other host throws
		// ClassCastException here.
		webHtmlView.getWebView().setOnTouchListener((MesDetailsActivity)activity);
		Intent intent = activity.getIntent();
		// getStringExtra gives null when the extra is absent, and that null is passed on as is.
		webHtmlView.setCmsWebHtmlView(intent.getStringExtra("categoryid"));
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.msg_cms_detail_frag, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
}
