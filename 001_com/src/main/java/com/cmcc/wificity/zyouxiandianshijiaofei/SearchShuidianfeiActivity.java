/*
 * Shows a fixed list of four utility entries: water, electricity and gas bill queries, plus a
 * notices page. The beans are built once in onCreate and shown through ShuidianListAdapter. A tap
 * reports the visit through LocalPageCountUtil and then routes by the entry's display name. The
 * notices entry opens MesActivity with a "visiturl" extra, and the three query entries open in
 * BrowserWapActivity.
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
import com.cmcc.wificity.cms.MesActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchShuidianfeiActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private List<ShuidianItemBean> items=new ArrayList<ShuidianItemBean>();
	private String title = "水电气查询";
	private String pappId;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getAppInstance().addActivity(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shuidian_page);
		// The default title is replaced by the extra, which may be null; the header text changes
		// only when the extra is non-empty.
		title  = getIntent().getStringExtra("businessname");
		pappId =  getIntent().getStringExtra("PAPPID");
		TextView entName = (TextView) findViewById(R.id.title_name);
		if (title != null&&!"".equals(title)) {
			entName.setText(title);
		}
		findViewById(R.id.btn_back).setOnClickListener(new SearchShuidianfeiCloseListener(this));
		listView=(ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);
		// The beans are added to items in display order, so the list shows rows 0 to 3 as bean1 to
		// bean4.
		ShuidianItemBean bean1=new ShuidianItemBean();
		ShuidianItemBean bean2=new ShuidianItemBean();
		ShuidianItemBean bean3=new ShuidianItemBean();
		ShuidianItemBean bean4=new ShuidianItemBean();
		
		bean1.setIcon(R.drawable.shuidian_search_shuifei);
		bean1.setName("水费查询");
		bean1.setUrl("http://203.0.113.30:8090/flyingCityAdapter/cqShuifeiNoheadAction/initWap.action");
		
		bean2.setIcon(R.drawable.shuidian_search_dianfei);
		bean2.setName("电费查询");
		bean2.setUrl("http://203.0.113.30:8090/flyingCityAdapter/dianfeiNoheadAction/initWap.action");
		
		bean3.setIcon(R.drawable.shuidian_search_ranqi);
		bean3.setName("燃气查询");
		bean3.setUrl("http://203.0.113.30:8090/flyingCityAdapter/cqRanqiNoHead/initWap.action");
		
		bean4.setIcon(R.drawable.shuidian_gonggao);
		bean4.setName("水电气公告");
		bean4.setUrl("http://xx.xx.xx/389b068cfc8349d7b27abff3e5c7c066");
		
		// items is filled only in onCreate, so each activity instance holds exactly these four
		// rows.
		items.add(bean1);
		items.add(bean2);
		items.add(bean3);
		items.add(bean4);
		ShuidianListAdapter adapter = new ShuidianListAdapter(SearchShuidianfeiActivity.this,items);
		listView.setAdapter(adapter);
		
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ShuidianItemBean bean=(ShuidianItemBean) parent.getAdapter().getItem(position);
		LocalPageCountUtil.sendLocalPage(SearchShuidianfeiActivity.this, pappId, LocalPageCountUtil.getUrlData(this.getClass().getName(), "",  bean.getName()));
		// Routing depends on an exact match with the name set on bean4. Renaming that entry would
		// send it to BrowserWapActivity instead of MesActivity.
		if(bean.getName().equals("水电气公告")){
			Intent intent = new Intent(SearchShuidianfeiActivity.this,MesActivity.class);
			// MesActivity receives the page address under "visiturl" and the title under
			// "businessname". These are not the "StartWidgetUUID" and "TITLE" keys the browser
			// branch uses.
			intent.putExtra("visiturl", bean.getUrl());
			intent.putExtra("businessname", bean.getName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}else{
			Intent intent = new Intent(SearchShuidianfeiActivity.this,
					BrowserWapActivity.class);
			intent.putExtra("StartWidgetUUID", bean.getUrl());
			intent.putExtra("TITLE", bean.getName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
	
}
