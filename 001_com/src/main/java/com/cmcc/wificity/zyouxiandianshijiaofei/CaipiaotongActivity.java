/*
 * Shows no screen of its own. It builds a lottery page URL from the device ID, adds the saved
 * phone setting when present, opens the page in BrowserWapActivity and finishes at once. The
 * ShuidianItemBean only carries the URL and title into the intent extras StartWidgetUUID and
 * TITLE.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.StringUtil;

/**
 * 打开彩票页面
 */
public class CaipiaotongActivity extends Activity {

	private String baseUrl = "http://lottery.example/wap/Default.aspx?cid=";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ShuidianItemBean shuidianItemBean = new ShuidianItemBean();
		
		String url = baseUrl + PhoneUtils.getDeviceId(CaipiaotongActivity.this);
		
		// The phone parameter is added only when the "phone" setting is non-empty.
		if (!StringUtil.isEmpty(PreferenceUtils.getInstance().getSettingStr("phone", ""))){
			url += "&phone=" + PreferenceUtils.getInstance().getSettingStr("phone", "");
		}
		
		shuidianItemBean.setUrl(url);
		shuidianItemBean.setName("中头彩");
		
		Intent intent = new Intent(this , BrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", shuidianItemBean.getUrl());
		intent.putExtra("TITLE", shuidianItemBean.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		
		this.finish();
		
	}
}
