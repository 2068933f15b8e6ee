/*
 * Help screen listing titles from the zf_help_arr string array through HelpListAdapter. Both the
 * back button and the right button finish it. It joins the shared payment activity list so the
 * payment flow can close it, and it reports a page view with an empty app id.
 */
package com.cmcc.wificity.zhifu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.zhifu.adapter.HelpListAdapter;

public class ZhifuHelpActivity extends Activity implements
		View.OnClickListener {

	private ImageButton backButton;
	private Button rightButton;
	private ListView helpList;

	@Override
	public void onClick(View v) {
		// Both registered buttons share this listener, so either one closes the screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Listed so that back() on the completion screen also finishes this screen.
		WicityApplication.zf_activityList.add(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_help_list);
		// Read before the views are bound; the adapter receives the whole array as its items.
		String[] titleArr = getResources().getStringArray(R.array.zf_help_arr);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.right_btn);
		rightButton.setOnClickListener(this);

		helpList = (ListView)findViewById(R.id.zf_help_listview);
		HelpListAdapter helpListAdapter = new HelpListAdapter(this,titleArr);
		helpList.setAdapter(helpListAdapter);
		
		LocalPageCountUtil.sendLocalPage(this,"",LocalPageCountUtil.getUrlData(getClass().getName(), "", "支付帮助"));

	}
}
