/*
 * Fills the owner's two promo images from a ChannelCode list result. Each image gets its entry's
 * code as the URL to load and the entry itself as its tag. On every parse completion the owner's
 * scroll view is scrolled to the top. The start, error and cancel callbacks do nothing.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.ChannelCode;
import com.cylalix.afinal.manager.ManagerListener;

import java.util.List;

final class PairLoadCallback implements ManagerListener {
    final HomeFragment owner;

    PairLoadCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void OnPaserComplete(Object result) {
        ResultBean resultBean = (ResultBean) result;
        // A null result or any status other than 200 leaves the images as they were but still
        // scrolls to the top.
        if (resultBean != null && "200".equals(resultBean.getResult_code())) {
            final List<ChannelCode> list = (List<ChannelCode>) resultBean
                    .getResult();
            // Fewer than two entries leaves both images untouched; entries after the second are
            // ignored.
            if (list != null && list.size() >= 2) {
                owner.firstImage.setURLAsync(list.get(0).code);
                owner.firstImage.setTag(list.get(0));
                owner.secondImage.setURLAsync(list.get(1).code);
                owner.secondImage.setTag(list.get(1));
            }
        }
        // Runs after success and failure alike, so the page is reset to the top once this request
        // finishes parsing.
        owner.scrollView.scrollTo(0, 0);

    }

    @Override
    public final void OnStart() {

    }

    @Override
    public final void OnError(String msg) {

    }

    @Override
    public final void OnCancel() {

    }
}
