/*
 * Shows the tracking result for one shipment. onCreate reads the full request URL from the
 * EXPRESS_URL extra, finds resultListView, then builds an ExpressLoadManager for that URL with
 * loadListener as its listener and starts it. The listener writes to resultListView and
 * progressDialog through their package-private fields, so both are shared with
 * ExpressDetailLoadListener.
 */
package com.cmcc.wificity.express;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

public class ExpressDetailActivity extends Activity{
	ListView resultListView;
	private String expressUrl;
	
	/**
	 * Stays null until the listener's OnStart creates it, and each other listener callback
	 * dismisses it only when it is non-null and showing.
	 */
	ProgressDialog progressDialog = null; 
	private AbstractWebLoadManager.OnWebLoadListener<ExpressResult> loadListener = new ExpressDetailLoadListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.express_detail);
		WicityApplication.getInstance_2().addActivity(this);
		
		Intent intent = getIntent();
		expressUrl = intent.getStringExtra("EXPRESS_URL");
		
		TextView titleView =(TextView)findViewById(R.id.title_name);
		titleView.setText("查询结果");
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new BackClickListener(this));
	
		// Looked up before the manager starts because the listener dereferences it when a
		// non-empty result is parsed.
		resultListView = (ListView)findViewById(R.id.resultList);
		
		ExpressLoadManager manager = new ExpressLoadManager(ExpressDetailActivity.this, expressUrl);
		manager.setManagerListener(loadListener);
		manager.startManager();
	}
}
