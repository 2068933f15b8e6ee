/*
 * Reorders the fragment's basic-info list when a drag ends and reports the new place of the moved
 * entry.
 */
package com.cmcc.wificity.violation.carservice;

import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 拖拽移动监听器
 */
final class DragMoveListener implements DragSortListView.DropListener {
    final ViolationCarFragment owner;

    DragMoveListener(ViolationCarFragment paramViolationCarFragment) {
        this.owner = paramViolationCarFragment;
    }

    @Override
    public final void drop(int from, int to) {
        // A drop onto the same row changes nothing. Otherwise removing and then inserting at the
        // target index leaves the item at index to: A,B,C,D with drop(0, 2) becomes B,C,A,D, and
        // updateSortOrder then gets 3.
        if (from != to) {
            BasicInfoBean localBasicInfoBean = owner.basicInfoAdapter.getItem(from);
            owner.basicInfoAdapter.remove(localBasicInfoBean);
            owner.basicInfoAdapter.insert(localBasicInfoBean, to);
            owner.basicInfoAdapter.notifyDataSetChanged();
            owner.updateSortOrder(localBasicInfoBean, to + 1);
        }
    }
}
