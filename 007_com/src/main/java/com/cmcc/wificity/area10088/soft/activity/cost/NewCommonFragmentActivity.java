package com.cmcc.wificity.area10088.soft.activity.cost;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;

/** A screen that shows one fragment: the class named by KEY_FRAGMENT_CLS, the intent's extras as its arguments. */
public class NewCommonFragmentActivity extends BaseFragmentActivity {
	public static final String KEY_FRAGMENT_CLS = "FLAG_FRAGMENT_CLS";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout content = new FrameLayout(getActivity());
		content.setId(R.id.main_right_fragment);
		setContentView(content);
		ActivityUiUtils.setTitle(getActivity(), getIntent().getStringExtra("title"));
		Fragment fragment;
		try {
			fragment = (Fragment) Class.forName(getIntent().getStringExtra(KEY_FRAGMENT_CLS)).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().replace(R.id.main_right_fragment, fragment).commit();
	}
}
