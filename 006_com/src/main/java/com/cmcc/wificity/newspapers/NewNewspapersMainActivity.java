/*
 * Hosts a FragmentTabHost that has a single "news" tab showing NewsNewActivity. It also reports
 * one local launch count for the newspapers app on creation. Two public static flags outlive each
 * instance and are set back to true whenever the activity finishes.
 */
package com.cmcc.wificity.newspapers;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.stats.NewsStatsKey;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;

public class NewNewspapersMainActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener{
    private FragmentTabHost tabHost;
	public String currentTag="";
	/**
	 * Static, so the values persist across instances until finish resets them.
	 */
	public static boolean isFirstTabReset=true;
	public static boolean isSecondTabReset=true;

	@Override
	public void finish() {
		isFirstTabReset=true;
		isSecondTabReset=true;
		super.finish();
	}

	@Override  
    protected void onCreate(Bundle savedInstanceState)  
    {  
        super.onCreate(savedInstanceState);
		setContentView(R.layout.framework_tab_layout);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab, because the host needs the fragment manager and content
		// container to attach tab fragments.
		tabHost.setup(getActivity(), getSupportFragmentManager(), android.R.id.tabcontent);
		tabHost.addTab(tabHost.newTabSpec("news").setIndicator(getActivity().getString(R.string.new_tab_news), getActivity().getResources().getDrawable(R.drawable.new_selector_tab_myinfo)), NewsNewActivity.class,null);
		tabHost.setCurrentTabByTag("news");
		LocalCountUtil.sendLocalApp(getActivity(), NewsStatsKey.APP_ID, "1");
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Declared listener with an empty body. No check change has any effect here.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}
}
