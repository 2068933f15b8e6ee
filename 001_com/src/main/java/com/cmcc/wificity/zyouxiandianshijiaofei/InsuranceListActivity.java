/*
 * Shows a fixed two-entry list (五险查询 and 公积金查询), each entry with an icon and a web address.
 * Tapping an entry records the visit under the PAPPID extra and opens its address in
 * BrowserWapActivity. The title comes from the businessname extra.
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
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.util.ArrayList;
import java.util.List;

public class InsuranceListActivity extends Activity implements AdapterView.OnItemClickListener{

	private ListView listView;
	private List<ShuidianItemBean> items = new ArrayList<ShuidianItemBean>();
	
	private String title = "五险一金";
	
	private String pappId;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shuidian_page);
		// The extra overwrites the default title; when the extra is null or empty, the title view
		// keeps the layout's text.
		title = getIntent().getStringExtra("businessname");
		pappId = getIntent().getStringExtra("PAPPID");
		TextView titleView = (TextView)findViewById(R.id.title_name);
		if(title!=null&&!"".equals(title)){
			titleView.setText(title);
		}
		findViewById(R.id.btn_back).setOnClickListener(new InsuranceCloseListener(this));
		listView = (ListView)findViewById(R.id.listView1);
		
		listView.setOnItemClickListener(this);
		
			String[] nameArray = {"五险查询", "公积金查询"};
			int[] iconArray = {R.drawable.insurance_wuxian, R.drawable.insurance_gongjijin};
			String[] urlArray = {
					"http://203.0.113.10:8090/flyingCityAdapter/wuxianNoHeadAction/initWap.action",
					"http://203.0.113.10:8090/flyingCityAdapter/cqGjjNoheadAction/initWap.action"
			};
			
			// The bound 2 matches the three parallel arrays, whose i-th entries together form one
			// item.
			for(int i = 0; i < 2; i++){
				ShuidianItemBean item1 = new ShuidianItemBean();
				item1.setIcon(iconArray[i]);
				item1.setName(nameArray[i]);
				item1.setUrl(urlArray[i]);
				
				items.add(item1);
			}
		
		
		ShuidianListAdapter adapter = new ShuidianListAdapter(this, items);
		listView.setAdapter(adapter);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// The cast relies on ShuidianListAdapter.getItem returning the ShuidianItemBean at that
		// position.
		ShuidianItemBean bean = (ShuidianItemBean) parent.getAdapter().getItem(pos);
		//统计网址被点次数
		LocalPageCountUtil.sendLocalPage(this,pappId,LocalPageCountUtil.getUrlData(this.getClass().getName(), "", bean.getName()));
		
		// The entry's URL and name go to BrowserWapActivity as StartWidgetUUID and TITLE, started
		// in a new task; this list is not finished and stays behind it.
		Intent intent = new Intent(this , BrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", bean.getUrl());
		intent.putExtra("TITLE", bean.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
}
