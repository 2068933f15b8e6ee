package com.cmcc.wificity.guide.activity;

import android.os.Bundle;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.notice.NoticeListFragment;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

/**
 * 公告页面：通知公告列表，分类取自启动 intent 的 categoryId
 */
public class GongGaoMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_gonggao);
		ActivityCollector.activities.add(this);
		GuideTitleView titleView = (GuideTitleView) findViewById(R.id.titleView);
		titleView.getDetailTextView().setText("公告");
		FragmentTransaction transaction = getSupportFragmentManager().a();
		transaction.a(R.id.fragment_content, new NoticeListFragment(null));
		transaction.a();
	}

	@Override
	public void onDestroy() {
		ActivityCollector.activities.remove(this);
		super.onDestroy();
	}
}
