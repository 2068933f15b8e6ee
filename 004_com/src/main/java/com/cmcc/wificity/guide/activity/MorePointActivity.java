/*
 * Lists service points passed in by the starting intent. The "content" extra is a serialized
 * string that FileUtils turns back into a list for OrganAdapter. The activity adds itself to
 * ActivityCollector on create and removes itself on destroy, and it reports one page view through
 * LocalPageCountUtil.
 */
package com.cmcc.wificity.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.adapter.OrganAdapter;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.utils.FileUtils;

import java.util.List;

/**
 * 更多办理点activity
 */
public class MorePointActivity extends BaseActivity {

	private ListView pointListView;

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_point);
		ActivityCollector.activities.add(this);
		GuideTitleView titleView = (GuideTitleView) findViewById(R.id.titleView);
		pointListView = (ListView) findViewById(R.id.pointListView);
		titleView.getDetailTextView().setText("办理点");

		Intent startIntent = getIntent();

		// If the extra is missing, the list is null, and that null is handed to OrganAdapter as
		// is.
		List items = (List) (null == startIntent
				.getStringExtra("content") ? null : FileUtils.getInstance()
				.deserialize(startIntent.getStringExtra("content")));

		OrganAdapter adapter = new OrganAdapter(getActivity(), items);
		pointListView.setAdapter(adapter);

		LocalPageCountUtil.sendLocalPage(getActivity(),
				"AP500000000000011404",
				LocalPageCountUtil.getUrlData(getActivity().getClass()
						.getName(), "", "办事指南更多办理点界面"));
	}

	@Override
	public void onDestroy() {
		// The activity is removed before super.onDestroy, so the collector drops it as it is torn
		// down.
		ActivityCollector.activities.remove(this);
		super.onDestroy();
	}
}
