/*
 * Main-thread handler for the main screen. Codes 1 and 2 close the loading dialog if it is
 * showing, reveal the root layout, and fill the group or friend list from data the activity
 * already loaded, mirroring it into DataStore. Code 3 shows a request-error toast, and code 4
 * switches the message tab.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zentezo.xxt.core.DataStore;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class XxtHandler extends Handler {

    final XxtActivity activity;

    XxtHandler(XxtActivity activity) {
        this.activity = activity;
    }

    /**
     * 接收到消息后处理，确定程序下一步显示内容； 与handler.sendMessage或者sendEmptyMessage这两个方法相对应的
     * */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.groupListContent.setItems(activity.allGroups);
                DataStore.groups = activity.allGroups;
                break;
            case 2:
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.rootLayout.setVisibility(View.VISIBLE);
                // The friend list is filled from groupList, which is also stored as
                // DataStore.joinedGroups.
                activity.friendListContent.setItems(activity.groupList);
                DataStore.groups = activity.allGroups;
                DataStore.joinedGroups = activity.groupList;
                break;
            case 3:
                NewToast.makeText(activity, R.string.xxt_request_data_error, Toast.LENGTH_SHORT).show();
                break;

            case 4:
                // arg1 carries the tab index, which is also stored as SessionManager.listenerType,
                // the field that ReceivedMessageReadReceiver decrements.
                int index = msg.arg1;
                SessionManager.listenerType = index;
                activity.msgContent.selectTab(index);
                break;

            default:
                break;
        }
    }

}
