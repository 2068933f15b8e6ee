/*
 * Handles an arrival-time load that always shows and then dismisses the loading view. A non-empty
 * result is stored on the activity, fills the start, end and price labels when all three fields
 * are present, and then goes to access$4900. A null or empty result goes to access$3200 with one
 * fixed message.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cylalix.wicity.core.StringUtil;

final class ArrivalTimeCallback  implements OnWebLoadListener{
    final NewSmartBusLineStationTimeActivity owner;

    ArrivalTimeCallback(NewSmartBusLineStationTimeActivity newsmartbuslinestationtimeactivity) {
        owner = newsmartbuslinestationtimeactivity;
    }
    public void OnStart() {
        owner.showLoading();
    }
    public void OnCancel() {
    }
    public void OnError(String s) {
        owner.dismissLoading();
        NewSmartBusLineStationTimeActivity.access$3200(owner, s);
    }
    public void OnPaserComplete(Object obj) {
        LineArraivlTime linearraivltime = (LineArraivlTime) obj;
        owner.dismissLoading();
        if (linearraivltime != null) {
            if (linearraivltime.getList().size() > 0) {
                owner.arrivalTime = linearraivltime;
                owner.arrivalList = linearraivltime.getList();
                // The three labels change together or not at all: if the start time, end time or
                // price is null or empty, all keep their earlier text, but the list is still
                // stored and access$4900 still runs.
                if (!StringUtil.isNullOrEmpty(linearraivltime.getStartTime()) && !StringUtil.isNullOrEmpty(linearraivltime.getEndTime()) && !StringUtil.isNullOrEmpty(linearraivltime.getPrice())) {
                    owner.startTimeText.setText(linearraivltime.getStartTime());
                    owner.endTimeText.setText(linearraivltime.getEndTime());
                    // The leading number of the price is parsed, so "2.5" shows 2.5. If the price
                    // does not start with a number, the price label keeps its earlier text.
                    String s = linearraivltime.getPrice().trim();
                    int end = 0;
                    while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.')) {
                        end++;
                    }
                    // A price of only spaces trims to "", and a price such as "1.2.3" passes the
                    // scan whole. Both make parseDouble throw, and the exception is swallowed.
                    try {
                        double price = Double.parseDouble(s.substring(0, end));
                        owner.priceText.setText("最高票价" + owner.priceFormat.format(price) + "元");
                    } catch (NumberFormatException e) {
                    }
                }
                NewSmartBusLineStationTimeActivity.access$4900(owner);
            } else {
                NewSmartBusLineStationTimeActivity.access$3200(owner, "暂无数据！");
            }
        } else {
            NewSmartBusLineStationTimeActivity.access$3200(owner, "暂无数据！");
        }
    }
}
