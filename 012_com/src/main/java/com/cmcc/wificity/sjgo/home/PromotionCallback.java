/*
 * Decides what PayOrderFragment shows in its promotion area. A "200" result holding a TimeStatBean
 * shows contentView with the bean's label when expireTime lies in [createdTime, updatedTime).
 * Otherwise, and on error, emptyView is shown. After any parsed result, goods whose first item is
 * not in channel 153 hide both views.
 */
package com.cmcc.wificity.sjgo.home;

import android.view.View;

import com.cmcc.wificity.sjgo.bean.TimeStatBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

final class PromotionCallback implements com.cylalix.afinal.a.d {

    final PayOrderFragment fragment;

    PromotionCallback(PayOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean promotionResult = (ResultBean) obj;
        if (promotionResult != null && "200".equals(promotionResult.getResult_code())) {
            fragment.promotion = (TimeStatBean) promotionResult.getResult();
            if (fragment.promotion != null) {
                // Example: with createdTime 100 and updatedTime 200, expireTime 100 to 199 shows
                // the label, while 99 or 200 shows emptyView.
                if (fragment.promotion.expireTime >= fragment.promotion.createdTime
                        && fragment.promotion.expireTime < fragment.promotion.updatedTime) {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.contentView.setVisibility(View.VISIBLE);
                    fragment.messageView.setText(fragment.promotion.label);
                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.contentView.setVisibility(View.GONE);
                }
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentView.setVisibility(View.GONE);
            }

        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.contentView.setVisibility(View.GONE);
        }

        // 仅153频道显示
        if (!"153".equals(((GoodsBean) fragment.goods.get(0)).getChannelId())) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnError(String error) {
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.contentView.setVisibility(View.GONE);
    }

    @Override
    public void OnCancel() {

    }
}
