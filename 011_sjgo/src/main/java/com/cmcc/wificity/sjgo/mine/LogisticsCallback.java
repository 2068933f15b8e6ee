/*
 * Handles the result of a logistics query for LogisticsDetailsActivity, writing straight into that
 * activity's package-private views and lists. OnStart shows the shared loading indicator and each
 * of the three ending callbacks dismisses it. On a 200 status it groups the tracking records by
 * date into days, reverses both the days and the records within each day, and binds them to an
 * expandable list with every group open. It then shows the elapsed time since the first record.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.adapter.ServiceCategoryAdapter;
import com.cmcc.wificity.sjgo.mine.bean.CategoryGroupBean;
import com.cmcc.wificity.sjgo.mine.bean.CategoryItemBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsInfoBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.utils.TimeUtils;
import com.cmcc.wificity.sjgo.view.MessageDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**物流接口回调 **/
final class LogisticsCallback implements com.cylalix.afinal.a.d<LogisticsResultBean> {
	
	final LogisticsDetailsActivity activity;
	
	/** 构造函数 */
	LogisticsCallback(LogisticsDetailsActivity activity) {
		this.activity =activity;
	}
	 
	@Override
	public final void OnCancel() {
		LoadingUtil.dismiss();
	}

	@Override
	public final void OnError(String err) { 
		LoadingUtil.dismiss();
		MessageDialog.create(activity.getActivity(), activity.getString(R.string.net_error)).show();
		activity.logisticsLayout.setVisibility(View.GONE);
	}

	@Override
	public final void OnPaserComplete(LogisticsResultBean resultBean) {
		LoadingUtil.dismiss();
		// The status is compared as a string, so any value other than 200 hides the tracking block
		// and shows a data error.
		String code = String.valueOf(resultBean.getStatus());
		if("200".equals(code)){  
				List<CategoryItemBean> itemList = new ArrayList<CategoryItemBean>();
				if (!StringUtils.isBlank(resultBean.getLogisticsCompany())) {
					activity.companyText.setText(resultBean.getLogisticsCompany());
				}
				if (!StringUtils.isBlank(resultBean.getLogistics_number())) {
					activity.waybillText.setText(resultBean.getLogistics_number());
				}
				LogisticsInfoBean[] logisticsInfoArray = resultBean.getData().getMsg();
				// A null or empty record array hides the tracking block before any group is built.
				if(logisticsInfoArray == null || logisticsInfoArray.length == 0){
					activity.logisticsLayout.setVisibility(View.GONE);
					return;
				}
				String firstExpressLogTime = "";
				CategoryGroupBean group = null;
				CategoryItemBean item = null;
				String createTime = "";
				for (int i=0; i<logisticsInfoArray.length; i++) {
					String waybillNO = logisticsInfoArray[i].getWaybillNO();
					String expressLogTime = logisticsInfoArray[i].getExpressLogTime();
					// Each expressLogTime must end in an eight-character time; for 08:15:00 the
					// trailing 00 seconds and its colon are cut to give 08:15, while 08:15:07 is
					// kept whole.
					String time = expressLogTime.substring(expressLogTime.length()-8).trim();
					String timeString = "";
					if("00".equalsIgnoreCase(time.substring(time.length()-2, time.length()))){
						timeString = time.substring(0,time.length()-3);
					}else{
						timeString = time;
					}
					// Everything before that time, trimmed, is the date used to group records.
					String dataString = expressLogTime.substring(0,expressLogTime.length()-8).trim();
					String expressLog = logisticsInfoArray[i].getExpressLog();
					String expressLocation = logisticsInfoArray[i].getExpressLocation();
					// Only the first pass sees createTime at its initial value, so a group is
					// opened without flushing.
					if(createTime == ""){
						group = new CategoryGroupBean();//一天的物流
						group.date = dataString;
						item = new CategoryItemBean();
						item.content = expressLog;
						item.time = timeString;
						itemList.add(item);
					}else{
						// Records share a group only while consecutive records have the same date;
						// on a change the finished day's items are stored newest-first and a new
						// day begins.
						if(!createTime.equals(dataString)){
							int length = itemList.size();
							List<CategoryItemBean> data = new ArrayList<CategoryItemBean>();
							for(int j=length-1; j>=0; j--){
								data.add(itemList.get(j));
							}
							group.items = data;
							activity.tempGroups.add(group);
							itemList = new ArrayList<CategoryItemBean>();
							group = new CategoryGroupBean();//一天的物流
							group.date = dataString;
							item = new CategoryItemBean();
							item.content = expressLog;
							item.time = timeString;
							itemList.add(item);
						}else{
							item = new CategoryItemBean();
							item.content = expressLog;
							item.time = timeString;
							itemList.add(item);
						}
					}
					// The last record's waybill number replaces whatever the result-level number
					// set above.
					if(i == logisticsInfoArray.length-1){
						activity.waybillText.setText(waybillNO);
					}
					if(i == 0){
						firstExpressLogTime = expressLogTime;
					}
					createTime = dataString;
				}
				//补充最后一个数据
				int length = itemList.size();
				List<CategoryItemBean> data = new ArrayList<CategoryItemBean>();
				for(int j=length-1; j>=0; j--){
					data.add(itemList.get(j));
				}
				group.items = data;
				activity.tempGroups.add(group);
				// Days are copied in reverse, so input A1, A2, B1 displays as day B [B1] then day
				// A [A2, A1].
				for(int j=activity.tempGroups.size()-1; j>=0; j--){
					activity.groupList.add(activity.tempGroups.get(j));
				}
				activity.groupAdapter = new ServiceCategoryAdapter(activity.getActivity(), activity.groupList);
				activity.logisticsList.setAdapter(activity.groupAdapter);
				int count = activity.logisticsList.getCount();
				for(int i=0; i<count; i++){
					activity.logisticsList.expandGroup(i);
				}
				String status = resultBean.getData().getNow();
				//计算服务器当前时间与首条物流记录时间之差
				Date nowDate = new Date(status);
				Date firstDate = new Date(firstExpressLogTime);
				// The seconds are split into days, hours, minutes and seconds held in static
				// TimeUtils fields; 90061 seconds gives 1 day, 1 hour, 1 minute, 1 second.
				int diffSeconds = (int) ((nowDate.getTime() - firstDate.getTime()) / 1000L);
				TimeUtils.days = diffSeconds / 86400;
				int restOfDay = diffSeconds % 86400;
				TimeUtils.hours = restOfDay / 3600;
				int restOfHour = restOfDay % 3600;
				TimeUtils.minutes = restOfHour / 60;
				TimeUtils.seconds = restOfHour % 60;
				String firstDataItem = "已发货"+ TimeUtils.days + "天"+TimeUtils.hours+"小时"+TimeUtils.minutes+"分";
				if(StringUtils.isEmpty(firstExpressLogTime)){
					activity.statusText.setText("暂无物流信息");
				}else{
					activity.statusText.setText(firstDataItem);
				}
		}else{
			activity.logisticsLayout.setVisibility(View.GONE);
			MessageDialog.createFromRes(activity.getActivity(), R.string.data_error).show();
		}
	}

	@Override
	public final void OnStart() {
		LoadingUtil.show(activity.getActivity());
	}

}
