/*
 * Turns a brand list response into the brand filter group of a ConditionActivity. OnStart shows a
 * loading dialog and every other callback dismisses it. A successful completion builds a
 * FilterBean list headed by an empty-id "所有" entry, stores it in the FilterListBean given to the
 * constructor, puts that in slot 3 of the activity's filterGroups and hands the groups to the
 * filter adapter. A null or failed response shows an error toast.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.bean.BrandListBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

final class ConditionBrandCallback implements d {
    
    final ConditionActivity activity;
    private final FilterListBean filterListBean;

    ConditionBrandCallback(ConditionActivity activity, FilterListBean filterListBean) {
        this.activity = activity;
        this.filterListBean = filterListBean;
    }

    @Override
    public void OnPaserComplete(Object result) {
        BrandListBean bean = (BrandListBean) result;
        DialogUtils2.dismissLoading();
        // Only a non-null bean with result code "200" counts as success; a successful bean with a
        // null or empty list changes nothing and shows no toast.
        if (bean != null && "200".equals(bean.getResult_code())) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                List<FilterBean> list = new ArrayList<FilterBean>();
                FilterBean allItem = new FilterBean();
                allItem.setId("");
                allItem.setName("所有");
                list.add(allItem);
                // Each brand's code becomes the filter id and its name the filter label, in the
                // order the response lists them.
                for (AddressBean2 brand : bean.getList()) {
                    FilterBean filter = new FilterBean();
                    filter.setId(brand.code);
                    filter.setName(brand.name);
                    list.add(filter);
                }
                filterListBean.setFilterListBean(list);
                // List.set needs filterGroups to already hold at least four entries, or it throws
                // IndexOutOfBoundsException.
                activity.filterGroups.set(3, filterListBean);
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
        DialogUtils2.dismissLoading();
        CustomToast.createWithResource(activity.getActivity(), R.string.http_error2);
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }
    
}
