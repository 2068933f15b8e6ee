/*
 * Passes the hot-recommendation result to HomeFragment.showRecommend together with the keyword.
 * With a non-empty keyword, a loading dialog spans the request and an error shows the
 * main_reco_get_failure toast. With an empty keyword, everything runs without any dialog or toast.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ReMaiTuiJianListBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.CustomToast;

/**
 * 热卖推荐回调
 */
final class RecommendCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;
    private final String keyword;
    RecommendCallback(HomeFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void OnStart() {
        if (!Validator.isNullLiteralOrEmpty(keyword)) {
            DialogUtils2.showLoading(fragment.getActivity());
        }
    }

    @Override
    public void OnPaserComplete(Object obj) {
        // A null result is passed to showRecommend unchanged, after the dialog is dismissed.
        ReMaiTuiJianListBean result = (ReMaiTuiJianListBean) obj;

        if (!Validator.isNullLiteralOrEmpty(keyword)) {
            DialogUtils2.dismissLoading();
        }

        HomeFragment.showRecommend(fragment, result, keyword);
    }

    @Override
    public void OnError(String error) {
        if (!Validator.isNullLiteralOrEmpty(keyword)) {
            DialogUtils2.dismissLoading();
            CustomToast.createWithResource(fragment.getActivity(), R.string.main_reco_get_failure).show();
        }
    }

    @Override
    public void OnCancel() {
        if (!Validator.isNullLiteralOrEmpty(keyword)) {
            DialogUtils2.dismissLoading();
        }
    }
}
