/*
 * Shows rule text from a string resource and turns three text views into links, each opening its
 * own screen when tapped. onCreate sets up the views and registers this activity as their click
 * listener; onClick picks the target activity by view id.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.ChongqinMenActivity;

import org.elderen.client.StringUtil;

public class JilitixiActivity extends Activity implements View.OnClickListener{
	private TextView jilitixiText ;
	private TextView dengjiguizeText;
	private TextView renwuguizeText;
	private TextView shiqimendianText;

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Each of the three registered views maps to exactly one target activity.
		switch (v.getId()) {
			case R.id.dengjiguize:
				intent = new Intent(JilitixiActivity.this,DengjiguizeActivity.class);
				break;
			case R.id.renwuguize:
				intent = new Intent(JilitixiActivity.this,RenwuguizeActivity.class);
				break;
			case R.id.shiqimendiangu:
				intent = new Intent(JilitixiActivity.this,ChongqinMenActivity.class);
				break;

			default:
				break;
		}
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before setContentView, because window features cannot be requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_dengjitixi);
		jilitixiText = (TextView) findViewById(R.id.jilitixi_tv);
		// The rule text is passed through StringUtil.ToDBC before it is displayed.
		jilitixiText.setText(StringUtil.ToDBC(getString(R.string.guize_dengjitixi)));
		
		dengjiguizeText = (TextView) findViewById(R.id.dengjiguize);
		dengjiguizeText.setOnClickListener(this);
		
		renwuguizeText = (TextView) findViewById(R.id.renwuguize);
		renwuguizeText.setOnClickListener(this);
		shiqimendianText = (TextView) findViewById(R.id.shiqimendiangu);
		shiqimendianText.setOnClickListener(this);
	}

	
	
}
