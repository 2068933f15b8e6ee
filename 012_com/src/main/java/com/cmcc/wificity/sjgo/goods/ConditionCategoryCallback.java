/*
 * Fills slot 0 of a ConditionActivity's filterGroups with category filters from a parsed
 * ResultBean, showing a loading dialog from OnStart until completion, error or cancel. On a "200"
 * result code it builds a list headed by an empty-id "所有" entry, appends the result items, stores
 * the list in the FilterListBean passed in and refreshes the filter adapter; otherwise it shows an
 * error toast.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

final class ConditionCategoryCallback implements d {
    
    final ConditionActivity activity;
    private final FilterListBean filterListBean;

    ConditionCategoryCallback(ConditionActivity activity, FilterListBean filterListBean) {
        this.activity = activity;
        this.filterListBean = filterListBean;
    }

    @Override
    public void OnPaserComplete(Object result) {
        ResultBean bean = (ResultBean) result;
        DialogUtils2.dismissLoading();
        if (bean != null && "200".equals(bean.getResult_code())) {
            // Unlike the brand, store and coupon handlers, a success with a null result still
            // installs a list holding just the "所有" entry.
            List<FilterBean> list = new ArrayList<FilterBean>();
            FilterBean allItem = new FilterBean();
            allItem.setId("");
            allItem.setName("所有");
            list.add(allItem);
            if (bean.getResult() != null) {
                list.addAll((List<FilterBean>) bean.getResult());
            }
            filterListBean.setFilterListBean(list);
            // set(0, …) requires filterGroups to be non-empty.
            activity.filterGroups.set(0, filterListBean);
            activity.filterAdapter.setFilterGroups(activity.filterGroups);
        } else {
            CustomToast.createWithResource(activity.getActivity(), R.string.http_error2);
        }
    }

    @Override
    public void OnStart() {
        DialogUtils2.showLoading(activity.getActivity());
    }

    @Override
    public void OnError(String errorMsg) {
        DialogUtils2.dismissLoading();
        CustomToast.createWithResource(activity.getActivity(), R.string.http_error2);
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }

}
