/*
 * Receives the outcome of a billboard request started by RankingFragment.loadBillboard and drives
 * the loading indicator and both pull-to-refresh views. Every ending (cancel, error or parsed
 * reply) first dismisses the loading indicator and ends header and footer refresh on both lists,
 * because the callback does not know which list started the request. A parsed reply with result
 * code "200" and a non-null list is stored as the paging state of the tab that is checked, and its
 * items are appended through showBillboard. Any other outcome shows an error dialog.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.listener.ManagerListener;

import java.util.List;

final class BillboardResultCallback implements ManagerListener<ResultBean> {

    final RankingFragment page;

    BillboardResultCallback(RankingFragment fragment) {
        page = fragment;
    }

    @Override
    public void OnCancel() {
        LoadingUtil.dismiss();
        page.hotRefreshView.onHeaderRefreshComplete();
        page.hotRefreshView.onFooterRefreshComplete();
        page.newRefreshView.onHeaderRefreshComplete();
        page.newRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void OnError(String result) {
        LoadingUtil.dismiss();
        page.hotRefreshView.onHeaderRefreshComplete();
        page.hotRefreshView.onFooterRefreshComplete();
        page.newRefreshView.onHeaderRefreshComplete();
        page.newRefreshView.onFooterRefreshComplete();
        MessageDialog.create(page.getActivity(), 2131165193).show();
    }

    @Override
    public void OnPaserComplete(ResultBean b) {
        ResultBean result = b;
        LoadingUtil.dismiss();
        page.hotRefreshView.onHeaderRefreshComplete();
        page.hotRefreshView.onFooterRefreshComplete();
        page.newRefreshView.onHeaderRefreshComplete();
        page.newRefreshView.onFooterRefreshComplete();
        // The code is compared by calling equals on the literal "200", so a null result code
        // reaches the error dialog instead of throwing.
        if ("200".equals(result.getResult_code())) {
            @SuppressWarnings("unchecked")
            List<BillboardBean> items = (List<BillboardBean>) result.getResult();
            if (items != null) {
                if (page.hotTab.isChecked()) {
                    page.hotResult = result;
                } else {
                    page.newResult = result;
                }

                page.showBillboard(items);
            } else {
                MessageDialog.create(page.getActivity(), 2131165193).show();
            }
        } else {
            MessageDialog.create(page.getActivity(), 2131165193).show();
        }
    }

    @Override
    public void OnStart() {
        LoadingUtil.show(page.getActivity());
    }
}
