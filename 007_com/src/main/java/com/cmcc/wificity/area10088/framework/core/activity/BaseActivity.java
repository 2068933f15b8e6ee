package com.cmcc.wificity.area10088.framework.core.activity;

import android.os.Bundle;
import android.view.View;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * A plug-in screen whose @ViewInject fields are set when its content is set (the layout its
 * @ContentLayout names, if any, is set in onCreate); baseErrorDeal's error view retries (retryDeal).
 */
public class BaseActivity extends BaseFragmentActivity {
	public final LoadingLayout baseErrorDeal = new LoadingLayout(null, null, null, new Runnable() {
		@Override
		public void run() {
			retryDeal();
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layout = Injector.contentLayout(getClass());
		if (layout != 0) {
			setContentView(layout);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		Injector.inject(this, BaseActivity.class, getActivity().getWindow().getDecorView());
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		Injector.inject(this, BaseActivity.class, getActivity().getWindow().getDecorView());
	}

	public void retryDeal() {
	}
}
