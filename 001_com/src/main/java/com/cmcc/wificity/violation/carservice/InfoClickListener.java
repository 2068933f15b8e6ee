/*
 * Handles a query click on one basic info row. In mode 1 or 2 it first checks the row against that
 * mode's completeness rule; if the check fails, it shows the incomplete info dialog and stops. If
 * the check passes, or the mode is neither 1 nor 2, it runs the query for the row's position.
 */
package com.cmcc.wificity.violation.carservice;

import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/*
** 查询点击事件监听
 */
final class InfoClickListener implements View.OnClickListener {
    final ViolationCarFragment.BasicInfoAdapter owner;

    private final int position;
    private final BasicInfoBean info;

    /**
     * position must index owner.items, because the dialog and the query both receive that list and
     * position.
     */
    InfoClickListener(ViolationCarFragment.BasicInfoAdapter basicInfoAdapter, BasicInfoBean i,
            int position) {
        this.owner = basicInfoAdapter;
        this.info = i;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (owner.fragment.mode == 1) {
        	// 判断信息是否完整
        	if (!ViolationCarFragment.isBasicInfoComplete(1, info)) {
        		ViolationCarFragment.showIncompleteDialog(owner.fragment, info, owner.items, position);
        		return;
        	}
        } else if (owner.fragment.mode == 2) {
        	// 判断信息是否完整
			if (!ViolationCarFragment.isBasicInfoComplete(2, info)) {
				ViolationCarFragment.showIncompleteDialog(owner.fragment, info, owner.items, position);
        		return;
        	}
        }
        
        // 查询信息操作
        ViolationCarFragment.queryInfoItem(owner.fragment, owner.items, position);
    }
}
