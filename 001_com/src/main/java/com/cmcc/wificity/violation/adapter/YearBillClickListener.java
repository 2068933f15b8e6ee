/*
 * Opens a browser screen with one year's violation bill when a history entry is clicked. On click,
 * it takes the entry's first violation record, appends the stored user id, that record's hphm,
 * hpzl and clsbhm values and the entry's year to a query URL, each encrypted with DesBase64Tool,
 * then starts ViolationBrowserWapActivity from the adapter's context with that URL and a title.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.activity.ViolationBrowserWapActivity;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolationHistoryBean;

final class YearBillClickListener implements View.OnClickListener{
	final ViolationHistoryAdapter adapter;
	private final ViolationHistoryBean mHistoryBean;
	YearBillClickListener(ViolationHistoryAdapter adapter, ViolationHistoryBean historyBean) {
		this.adapter = adapter;
		mHistoryBean = historyBean;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				ViolationBrowserWapActivity.class);
		// Only the first record is used, so the entry must hold at least one; an empty list makes
		// get(0) throw.
		ViolateInfoBean bean = mHistoryBean.getViolateInfoBeans().get(0);
		// Every query parameter is DES encrypted
		String ticketUrl = "http://203.0.113.10:8899/cos/service/traffic/queryWzBillList?userId=";
		// An unset user id falls back to the empty string, which is still encrypted and appended.
		ticketUrl+=DesBase64Tool.encryptWithKey(PreferenceUtils.getInstance().getSettingStr("user_userId", ""),"YOUR_DES_KEY");
		ticketUrl+="&hphm="+DesBase64Tool.encryptWithKey(bean.getHphm(),"YOUR_DES_KEY");
		ticketUrl+="&hpzl="+DesBase64Tool.encryptWithKey(bean.getHpzl(),"YOUR_DES_KEY");
		ticketUrl+="&clsbdh="+DesBase64Tool.encryptWithKey(bean.getClsbhm(),"YOUR_DES_KEY");
		ticketUrl+="&year="+DesBase64Tool.encryptWithKey(mHistoryBean.getYear(),"YOUR_DES_KEY");
		// The title is the entry's year followed by a fixed suffix.
		intent.putExtra("TITLE", mHistoryBean
				.getYear()
				+ "年违章账单");
		// The URL travels under the StartWidgetUUID extra key, so the receiving activity must read
		// it by that name.
		intent.putExtra("StartWidgetUUID", ticketUrl);
		adapter.context.startActivity(intent);
	}
	
}
