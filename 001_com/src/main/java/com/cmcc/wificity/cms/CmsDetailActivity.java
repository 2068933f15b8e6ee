/*
 * Shows one CMS detail page in a CmsDetailFragment-free CmsWebHtmlView under a fixed title bar.
 * The content is chosen by the "categoryid" string extra of the launching intent, and the back
 * button is handled by CmsDetailBackListener.
 */
package com.cmcc.wificity.cms;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.views.CmsWebHtmlView;

public class CmsDetailActivity extends Activity {
    private CmsWebHtmlView webView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the application's activity list.
        WicityApplication.getInstance().addActivity(this);
		// Must run before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cms_detail);
		
		titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("详情");
        
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new CmsDetailBackListener(this));
		
		webView = (CmsWebHtmlView)findViewById(R.id.cms_web_html);
		// If the extra is absent, null or empty, the web view is left without content.
		if(this.getIntent().hasExtra("categoryid"))
		{
			if(this.getIntent().getStringExtra("categoryid")!=null && !this.getIntent().getStringExtra("categoryid").equals("") )
				webView.setCmsWebHtmlView(this.getIntent().getStringExtra("categoryid"));
		}
    }
}
