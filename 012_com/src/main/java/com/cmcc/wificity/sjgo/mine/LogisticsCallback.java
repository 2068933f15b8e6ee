/*
 * Handles the logistics query for LogisticsDetailsActivity, showing a loading dialog on start and
 * dismissing it on cancel, error or parse completion. On a status-200 result it groups the
 * tracking entries by date and reverses both the entries inside each group and the group order. It
 * then hands the reversed list to an ExpandableMenuAdapter and expands every group. It also fills
 * the waybill number and a shipped-for duration measured from the first entry's time to the
 * server's now, writing straight into the activity's package-private fields and appending to its
 * groups and reversedGroups lists.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsInfoBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.mine.bean.NameValueBean;
import com.cmcc.wificity.sjgo.mine.bean.NameValueListBean;
import com.cmcc.wificity.sjgo.mine.order.ExpandableMenuAdapter;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Sizes;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.CustomToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取物流详情
 */
final class LogisticsCallback implements com.cylalix.afinal.a.d<LogisticsResultBean> {
	final LogisticsDetailsActivity activity;

	LogisticsCallback(LogisticsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		DialogUtils2.dismissLoading();
	}

	@Override
	public final void OnError(String code) {
		DialogUtils2.dismissLoading();
		CustomToast.createWithText(activity.getActivity(), activity.getString(R.string.network_error)).show();
		activity.emptyLayout.setVisibility(View.GONE);
	}

	@Override
	public final void OnPaserComplete(LogisticsResultBean resultBean) {
		DialogUtils2.dismissLoading();
		// String.valueOf lets the check work whatever type the status has; any other status hides
		// the empty layout and shows the data error toast.
		if("200".equals(String.valueOf(resultBean.getStatus()))){
			
			NameValueListBean bean = null;
			List<NameValueBean> beans = new ArrayList<NameValueBean>();
			List<NameValueBean> itemBeans = new ArrayList<NameValueBean>();
			LogisticsInfoBean[] logisticsInfo = resultBean.getData().getMsg();
			if(logisticsInfo == null || logisticsInfo.length == 0){
				activity.emptyLayout.setVisibility(View.GONE);
				return;
			}
			String previousDate = "";
			String firstLogTime = "";
			String waybill = "";
			for (int i = 0; i < logisticsInfo.length; i++) {
				waybill = logisticsInfo[i].getWaybillNO();
				String time = logisticsInfo[i].getExpressLogTime();
				// The last eight characters are taken as the time of day, e.g. "08:15:30", and the
				// trimmed rest as the date key; a time shorter than eight characters throws.
				String timeOfDay = time.substring((time.length()-8)).trim();
				String date = time.substring(0, (time.length()-8)).trim();
				String info = logisticsInfo[i].getExpressLog();
				logisticsInfo[i].getExpressLocation();
				// Only on the first pass does previousDate still hold its initial literal, so this
				// branch opens the first group.
				if(previousDate == ""){
					bean = new NameValueListBean();
					bean.title = date;
					NameValueBean beanItem = new NameValueBean();
					beanItem.value = info;
					beanItem.name = timeOfDay;
					beans.add(beanItem);
				}else if(!previousDate.equals(date)){
					for (int j = (beans.size()-1); j >= 0; j--) {
						itemBeans.add(beans.get(j));
					}
					bean.items = itemBeans;
					activity.groups.add(bean);
					beans = new ArrayList<NameValueBean>();
					itemBeans = new ArrayList<NameValueBean>();
					bean = new NameValueListBean();
					bean.title = date;
					NameValueBean beanItem = new NameValueBean();
					beanItem.value = info;
					beanItem.name = timeOfDay;
					beans.add(beanItem);
					
				}else{
					NameValueBean beanItem = new NameValueBean();
					beanItem.value = info;
					beanItem.name = timeOfDay;
					beans.add(beanItem);
				}
				
				if(i == (logisticsInfo.length-1)){
					activity.waybillText.setText(waybill);
				}
				
				if(i == 0){
					firstLogTime = time;
				}
				
				previousDate = date;
			}
			// Flushes the last open group, which the loop never closes.
			itemBeans = new ArrayList<NameValueBean>();
			for (int j = (beans.size()-1); j >= 0; j--) {
				itemBeans.add(beans.get(j));
			}
			bean.items = itemBeans;
			activity.groups.add(bean);
			
			// Example: entries a1, a2 on date A and b1 on date B end up displayed as B[b1] then
			// A[a2, a1].
			for (int j = activity.groups.size()-1; j >= 0; j--) {
				activity.reversedGroups.add(activity.groups.get(j));
			}
			
			activity.groupAdapter = new ExpandableMenuAdapter(activity.getActivity(), activity.reversedGroups);
			activity.expandableList.setAdapter(activity.groupAdapter);
			
			int groupCount = activity.expandableList.getCount();
			for (int i = 0; i < groupCount; i++) {
				activity.expandableList.expandGroup(i);
			}
            
			/****** 已发货 **********/
			String now = resultBean.getData().getNow();
			Date begin = new Date(now);
			Date end = new Date(firstLogTime);
			// Worked example: a 90061-second gap gives 1 day, 1 hour and 1 minute, so the label
			// reads 已发货1天1小时1分.
			int between = (int) ((begin.getTime() - end.getTime())/1000);//除以1000是为了转换成秒
			long days = between / (24 * 3600);
			long hours = (between % (24 * 3600)) / 3600;
			long minutes = ((between % (24 * 3600)) % 3600) / 60;
			long seconds = ((between % (24 * 3600)) % 3600) % 60;  
			String wuliuStatus = "已发货"+days+"天"+hours+"小时"+minutes+"分";
			if(Validator.isNullLiteralOrEmpty(firstLogTime)){
				activity.statusText.setText("暂无物流信息");
			}else{
				activity.statusText.setText(wuliuStatus);
			}
		}else{
			activity.emptyLayout.setVisibility(View.GONE);
			CustomToast.createWithResource(activity.getActivity(), R.string.data_error).show();
		}
	}

	@Override
	public final void OnStart() {
		DialogUtils2.showLoading(activity.getActivity());
		
	}

}
