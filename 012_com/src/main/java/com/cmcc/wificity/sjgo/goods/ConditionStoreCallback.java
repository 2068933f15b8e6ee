/*
 * Converts a parsed RuZhuStoreListBean into the filter group held at slot 1 of a
 * ConditionActivity's filterGroups. Each ProductBean in the list becomes a FilterBean whose id is
 * its productId and whose label is its productName, after a leading empty-id "所有" entry. The list
 * is stored in the FilterListBean passed in and the adapter gets the updated groups. OnStart shows
 * a loading dialog; completion, error and cancel dismiss it.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ProductBean;
import com.cmcc.wificity.sjgo.bean.RuZhuStoreListBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

final class ConditionStoreCallback implements d {
    
    final ConditionActivity activity;
    private final FilterListBean filterListBean;

    ConditionStoreCallback(ConditionActivity activity, FilterListBean filterListBean) {
        this.activity = activity;
        this.filterListBean = filterListBean;
    }

    @Override
    public void OnPaserComplete(Object result) {
        RuZhuStoreListBean bean = (RuZhuStoreListBean) result;
        DialogUtils2.dismissLoading();
        // Any non-null bean is used without a result-code check; a null or empty list leaves slot
        // 1 unchanged, and only a null bean shows the error toast.
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                List<FilterBean> list = new ArrayList<FilterBean>();
                FilterBean allItem = new FilterBean();
                allItem.setId("");
                allItem.setName("所有");
                list.add(allItem);
                for (ProductBean store : bean.getList()) {
                    FilterBean filter = new FilterBean();
                    filter.setId(store.productId);
                    filter.setName(store.productName);
                    list.add(filter);
                }
                filterListBean.setFilterListBean(list);
                // set(1, …) needs filterGroups to hold at least two entries.
                activity.filterGroups.set(1, filterListBean);
                activity.filterAdapter.setFilterGroups(activity.filterGroups);
            }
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
        // Errors dismiss the dialog silently, with no toast.
        DialogUtils2.dismissLoading();
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }
    
}
