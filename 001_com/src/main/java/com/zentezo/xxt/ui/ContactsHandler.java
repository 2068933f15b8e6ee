/*
 * Handler that shows contact data the activity has already loaded and mirrors it into DataStore.
 * Code 1 fills the group list and stores the groups. Code 2 fills the friend list with the users
 * and stores both groups and users as joinedGroups. Other codes are ignored.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;

import com.zentezo.xxt.core.DataStore;

class ContactsHandler extends Handler {

    final ContactsActivity activity;

    ContactsHandler(ContactsActivity activity) {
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
                activity.groupList.setData(activity.groups);
                DataStore.groups = activity.groups;
                break;
            case 2:
                activity.friendList.setData(activity.users);
                DataStore.groups = activity.groups;
                DataStore.joinedGroups = activity.users;
                break;
            default:
                break;
        }
    }

}
