/*
 * Payment menu that requires a login. The list is built in onResume rather than onCreate, so it
 * appears only once is_login is true. When the user is not logged in on resume, the login screen
 * is started. When WicityApplication.isFinishLogin is true on a later resume, the screen finishes
 * and the flag is cleared. Every list tap opens the entry's URL in BrowserWapActivity after
 * reporting the visit with PAPPID.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.adapter.ShuidianListAdapter;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShuidianfeijiaofeiActivity extends Activity implements AdapterView.OnItemClickListener {

	public static int SHUIDIANJIAOFEI = 1000;
	private ListView listView;
	private List<ShuidianItemBean> items=new ArrayList<ShuidianItemBean>();
	/**
	 * Holds the is_login value read on the latest resume.
	 */
	private boolean flag = false;
	private String title = "生活缴费";
	private String pappId;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getAppInstance().addActivity(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shuidian_page);
		title  = getIntent().getStringExtra("businessname");
		pappId =  getIntent().getStringExtra("PAPPID");
		// The flag is cleared at creation so that a leftover true value does not close this screen
		// on its first resume.
		WicityApplication.isFinishLogin = false;
		
	}

	/**
	 * Unlike the query screens, every entry here goes to BrowserWapActivity, with no special
	 * routes.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ShuidianItemBean bean=(ShuidianItemBean) parent.getAdapter().getItem(position);
		LocalPageCountUtil.sendLocalPage(ShuidianfeijiaofeiActivity.this, pappId, LocalPageCountUtil.getUrlData(this.getClass().getName(), "",  bean.getName()));
		Intent intent = new Intent(ShuidianfeijiaofeiActivity.this,
				BrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", bean.getUrl());
		intent.putExtra("TITLE", bean.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	
	@Override
    protected void onResume() {
	    // The flag is reset before finishing, so only one screen consumes it.
	    if(WicityApplication.isFinishLogin){
            WicityApplication.isFinishLogin = false;
            finish();
            super.onResume();
            return;
        }
	    
	    // startActivity returns before the login screen runs, so the second read normally gives
	    // the same result. If the user is not logged in, setup is skipped and the list stays empty
	    // until a later resume finds is_login true.
	    flag = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if(!flag){
		    Intent intent = new Intent(ShuidianfeijiaofeiActivity.this,WicityValidationLoginActivity.class);
			startActivity(intent);
		}
		flag = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if(flag){
		    // Views, the back listener and a new adapter are set up again on every logged-in
		    // resume.
		    TextView entName = (TextView) findViewById(R.id.title_name);
            if (title != null&&!"".equals(title)) {
                entName.setText(title);
            }
            findViewById(R.id.btn_back).setOnClickListener(new ShuidianfeijiaofeiCloseListener(this));
            listView=(ListView) findViewById(R.id.listView1);
            listView.setOnItemClickListener(this);
            ShuidianItemBean bean1=new ShuidianItemBean();
            ShuidianItemBean bean2=new ShuidianItemBean();
            ShuidianItemBean bean3=new ShuidianItemBean();
            
            bean1.setIcon(R.drawable.shuidian_search_shuifei);
            bean1.setName("水费缴费");
            bean1.setUrl("http://app.payments.example/cqCityAppWap/lifepaymentclient/lifepaymentAction!lifePaymentFirst.action?payItem=001");
            
            bean2.setIcon(R.drawable.shuidian_search_dianfei);
            bean2.setName("电费缴费");
            bean2.setUrl("http://app.payments.example/cqCityAppWap/lifepaymentclient/lifepaymentAction!lifePaymentFirst.action?payItem=002");
            
            bean3.setIcon(R.drawable.shuidian_search_ranqi);
            bean3.setName("气费缴费");
            bean3.setUrl("http://app.payments.example/cqCityAppWap/lifepaymentclient/lifepaymentAction!lifePaymentFirst.action?payItem=003");
            
            // Clearing items first keeps repeated resumes from stacking rows: without it, a second
            // resume would show 6 rows instead of 3.
            items.clear();
            items.add(bean1);
            items.add(bean2);
            items.add(bean3);
            ShuidianListAdapter adapter = new ShuidianListAdapter(ShuidianfeijiaofeiActivity.this,items);
            listView.setAdapter(adapter);
		}
        // super.onResume runs last on this path, after the list has been set up.
        super.onResume();
	}
	
}
