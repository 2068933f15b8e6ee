/*
 * Shows a CMS article in an MCmsWebHtmlView hosted by an MMesDetailsActivity, inflated from
 * mmsg_cms_detail_frag. Once the activity exists, it wires the back-to-list button to finish the
 * activity, routes the web view's touches to the host, and loads content from the "categoryid"
 * Intent extra.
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
import com.cmcc.wificity.cms.MMesDetailsActivity;
import com.cmcc.wificity.views.MCmsWebHtmlView;

public class MCmsDetailFragment extends Fragment {
	private View rootView;
	private MCmsWebHtmlView webHtmlView;
	private TextView listButton;
	FragmentActivity activity;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		rootView = getView();

		// 返回列表
		listButton = (TextView) rootView.findViewById(R.id.cms_web_html_list_btn);
		listButton.setText(Html.fromHtml("文章<br/>列表"));
		listButton.setOnClickListener(new MCmsFinishClickListener(this));
		
		webHtmlView = (MCmsWebHtmlView) rootView.findViewById(R.id.cms_web_html);
		// The cast requires the host to be an MMesDetailsActivity; any other host throws
		// ClassCastException here.
		webHtmlView.getWebView().setOnTouchListener((MMesDetailsActivity)activity);
		Intent intent = activity.getIntent();
		webHtmlView.setCmsWebHtmlView(intent.getStringExtra("categoryid"));
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.mmsg_cms_detail_frag, container, false);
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
