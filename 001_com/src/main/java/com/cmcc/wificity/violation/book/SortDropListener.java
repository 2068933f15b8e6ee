/*
 * Handles a drag-and-drop in the my-licenses list. It moves the dragged bean to its new index in
 * the adapter, then sends the full new order to the server, whose reply goes to
 * SortWebLoadListener. A drop onto the same index does nothing.
 */
package com.cmcc.wificity.violation.book;

import android.util.Log;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;

final class SortDropListener implements DragSortListView.DropListener {
    final LicenseQueryFragment fragment;

    SortDropListener(LicenseQueryFragment licensequeryfragment) {
        fragment = licensequeryfragment;
    }

    @Override
    public final void drop(int from, int to) {
        if (from != to) {
            BasicInfoBean basicinfobean = fragment.infoAdapter.getItem(from);
            // Remove then insert moves the bean; because the adapter shares its list with
            // basicInfoList, the loop below reads the new order.
            fragment.infoAdapter.remove(basicinfobean);
            fragment.infoAdapter.insert(basicinfobean, to);
            fragment.infoAdapter.notifyDataSetChanged();
            StringBuffer sortId = new StringBuffer();
            if (fragment.basicInfoList != null && fragment.basicInfoList.size() > 0) {
                // Each entry is the bean's SEQ, "@" and its one-based position, separated by
                // commas; with SEQ values 7, 3 and 9 after the drop, the string is 7@1,3@2,9@3.
                for (int i = 0; i < fragment.basicInfoList.size(); i++) {
                    sortId.append((new StringBuilder())
                            .append(fragment.basicInfoList.get(i).getSEQ()).append("@")
                            .append(i + 1).toString());
                    if (i != fragment.basicInfoList.size() - 1)
                        sortId.append(",");
                }

            }
            Log.d("sortId----end", sortId.toString());
            String url = (new StringBuilder()).append("http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=wzSortOrder&userId=").append(PreferenceUtils.getInstance().getSettingStr("user_userId", "")).append("&type=").append(fragment.queryType).append("&sortId=").append(sortId.toString()).toString();
            ViolationStatusManager orderManager = new ViolationStatusManager(fragment.activity, url);
            orderManager.setManagerListener(new SortWebLoadListener(fragment));
            orderManager.startManager();
        }
    }
}
