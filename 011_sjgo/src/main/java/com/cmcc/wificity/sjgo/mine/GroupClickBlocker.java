/*
 * Reports every group click on an ExpandableListView as handled, so tapping a group header never
 * triggers the default expand or collapse.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.View;
import android.widget.ExpandableListView;

/***
 * 空的分组列表监听，用来阻断点击事件
 */
final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {

    GroupClickBlocker(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
