/*
 * Fills MoreBusInfoActivity with a line's arrival times once they load. A result with a non-empty
 * list is stored in the activity's timeInfo and lineTimes fields, and then updateView redraws. A
 * null result or an empty list only shows a no-data message.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cylalix.wicity.core.StringUtil;

final class MoreBusInfoTimeCallback implements OnWebLoadListener {
	
	final MoreBusInfoActivity activity;
	
	MoreBusInfoTimeCallback(MoreBusInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		activity.showProgress();
	}

	@Override
	public void OnCancel() {
		
	}

	@Override
	public void OnError(String errMessage) {
		activity.dismissProgress();
		activity.showMessage(errMessage);
	}

	@Override
	public void OnPaserComplete(Object obj) {
		LineArraivlTime arrivalTimeInfo = (LineArraivlTime) obj;
		
		activity.dismissProgress();
		if(arrivalTimeInfo != null){
			if(arrivalTimeInfo.getList().size() > 0){
				
				activity.timeInfo = (LineArraivlTime) obj;
				activity.lineTimes = arrivalTimeInfo.getList();
				
				// The first-bus time, last-bus time and price labels change only when all three
				// values are non-empty. Otherwise they keep their previous text, but updateView
				// still runs.
				if(!StringUtil.isNullOrEmpty(arrivalTimeInfo.getStartTime()) && !StringUtil.isNullOrEmpty(arrivalTimeInfo.getEndTime()) && !StringUtil.isNullOrEmpty(arrivalTimeInfo.getPrice())){
					activity.startTimeView.setText(arrivalTimeInfo.getStartTime());
					activity.endTimeView.setText(arrivalTimeInfo.getEndTime());
					activity.priceView.setText("最高票价" + arrivalTimeInfo.getPrice() + "元");
				}
				
				// 设置指定内容
				activity.updateView();
			}else{
				activity.showMessage("暂无数据！");
			}
			
		}else{
			activity.showMessage("暂无数据！");
		}
	}

}
