/*
 * Shows the forum rules page: onCreate sets the title, wires the back button and starts a request
 * for the rules text, whose result goes to a callback built with this activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.net.PostRuleParser;

/**论坛规则页面
 *
 */
public class BBSRulesActivity extends Activity {
	private TextView titleText;
	private ImageButton backButton;
	TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_rules);

		backButton = (ImageButton) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.titlename);
		titleText.setText("青虫论坛规范");

		backButton.setOnClickListener(new RulesBackListener(this));
		contentView = (TextView) findViewById(R.id.content);

		// The request starts after the views are looked up, so contentView is already assigned
		// when the callback receives this activity.
		PostRuleParser parser = new PostRuleParser(this, "http://203.0.113.10:8787/bbs_cms/"
				+ "front/topic/postRule.action");
		parser.callback = new RulesLoadCallback(this);
		parser.execute();
	}
}
