package com.obvalin.wifipre;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.xml.GetActivityBoardDetail;

/**
 * An event of the activity board ("id", "title"): its introduction as a page; when it cannot be
 * loaded, a "no data" line instead.
 */
public class ActivityBoardDetailActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

	/** Told 5380 when the detail could not be loaded. */
	final Handler handler = new Handler(this);
	GetActivityBoardDetail request;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_activity_board_detail);
		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle_common_top)).setText(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.wv_activity_board_detail);
		request = new GetActivityBoardDetail(new ActivityBoardDetailHandler(this), getIntent().getStringExtra("id"));
		new ActivityBoardDetailRequestThread(this).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 5380) {
			webView.setVisibility(View.GONE);
			findViewById(R.id.tvNoData_activity_board_detail).setVisibility(View.VISIBLE);
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
