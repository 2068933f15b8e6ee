package com.cmcc.wificity.area10088.framework.core.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;

/**
 * A fragment whose content is the layout its @ContentLayout names, inflated in onCreate with the
 * @ViewInject fields set, over a loading view and an error view that retries (retryDeal).
 */
public class BaseFragment extends Fragment {
	protected View contentLayout;
	public LoadingLayout loadingLayout;
	private FrameLayout rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = new FrameLayout(getActivity());
		int layout = Injector.contentLayout(getClass());
		if (layout != 0) {
			contentLayout = LayoutInflater.from(getActivity()).inflate(layout, rootView, false);
			rootView.addView(contentLayout);
			Injector.inject(this, BaseFragment.class, contentLayout);
		}
		ProgressBar loading = new ProgressBar(getActivity());
		loading.setVisibility(View.GONE);
		rootView.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		TextView error = new TextView(getActivity());
		error.setGravity(Gravity.CENTER);
		error.setVisibility(View.GONE);
		rootView.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loadingLayout = new LoadingLayout(contentLayout, loading, error, new Runnable() {
			@Override
			public void run() {
				retryDeal();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	public void setErrorText(String text) {
		loadingLayout.setErrorText(text);
	}

	/** Loads again after a failure; subclasses repeat their requests after calling this. */
	public void retryDeal() {
		loadingLayout.showLoading();
	}

	/** The plug-in screen (not its proxy) this fragment is on. */
	public BaseFragmentActivity getRealBaseActivity() {
		return getActivity();
	}
}
