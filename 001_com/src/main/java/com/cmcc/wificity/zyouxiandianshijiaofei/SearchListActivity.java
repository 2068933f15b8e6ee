/*
 * Shows a list of three tool entries, in which each ShuidianItemBean's url field also serves as a
 * route code. "1" opens DailyPhoneInquireActivity and "2" opens AreaCodeInquireActivity. "3" does
 * nothing, and any other value opens as a page in BrowserWapActivity. Every tap is first reported
 * through LocalPageCountUtil with the PAPPID extra.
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

public class SearchListActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private List<ShuidianItemBean> items=new ArrayList<ShuidianItemBean>();
	private String title = "常用工具";
	private String pappId;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getAppInstance().addActivity(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shuidian_page);
		// The header text is set only when the "businessname" extra is non-empty; otherwise the
		// layout's own title text stays.
		title  = getIntent().getStringExtra("businessname");
		pappId =  getIntent().getStringExtra("PAPPID");
		TextView entName = (TextView) findViewById(R.id.title_name);
		if (title != null&&!"".equals(title)) {
			entName.setText(title);
		}
		findViewById(R.id.btn_back).setOnClickListener(new SearchListCloseListener(this));
		listView=(ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(this);
		
		int[] imgIds=new int[]{R.drawable.search_tel,
				R.drawable.search_quhao,
				R.drawable.search_fapiao,
				R.drawable.search_kuaidi};
		String[] names=new String[]{"常用电话","区号查询","发票查询"};
		String[] urls=new String[]{"1","2","http://203.0.113.30:8090/flyingCityAdapter/cqFapiaoNoheadAction/initWap.action"};
		// The loop runs over names.length, so urls must have the same length and imgIds at least
		// that length, or the loop throws ArrayIndexOutOfBoundsException.
		for(int i=0;i<names.length;i++){
			ShuidianItemBean bean=new ShuidianItemBean();
			bean.setIcon(imgIds[i]);
			bean.setName(names[i]);
			bean.setUrl(urls[i]);
			items.add(bean);
		}
		ShuidianListAdapter adapter = new ShuidianListAdapter(SearchListActivity.this,items);
		listView.setAdapter(adapter);
		
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The bean comes from the adapter by position, which matches its index in items.
		ShuidianItemBean bean=(ShuidianItemBean) parent.getAdapter().getItem(position);
		// The page visit is reported before navigating, whichever branch is taken.
		LocalPageCountUtil.sendLocalPage(SearchListActivity.this, pappId, LocalPageCountUtil.getUrlData(this.getClass().getName(), "",  bean.getName()));
		if(bean.getUrl().equals("1")){
			Intent i = new Intent(SearchListActivity.this,DailyPhoneInquireActivity.class);
			startActivity(i);
		}else if(bean.getUrl().equals("2")){
			Intent i = new Intent(SearchListActivity.this,AreaCodeInquireActivity.class);
			startActivity(i);
		}else if(!bean.getUrl().equals("3")){
			Intent intent = new Intent(SearchListActivity.this,
					BrowserWapActivity.class);
			intent.putExtra("StartWidgetUUID", bean.getUrl());
			intent.putExtra("TITLE", bean.getName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
	
}
