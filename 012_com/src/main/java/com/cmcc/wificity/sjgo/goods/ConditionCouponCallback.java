/*
 * Builds the coupon filter group, slot 6 of a ConditionActivity's filterGroups, from a ResultBean
 * whose result holds NewCouponBean items. Each coupon becomes a FilterBean with its coupon code as
 * id and its coupon name as label, after a leading empty-id "所有" entry. The list goes into the
 * FilterListBean passed in and the adapter is given the updated groups. OnStart shows a loading
 * dialog that every other callback dismisses.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

final class ConditionCouponCallback implements d {
    
    final ConditionActivity activity;
    private final FilterListBean filterListBean;

    ConditionCouponCallback(ConditionActivity activity, FilterListBean filterListBean) {
        this.activity = activity;
        this.filterListBean = filterListBean;
    }

    @Override
    public void OnPaserComplete(Object result) {
        ResultBean bean = (ResultBean) result;
        DialogUtils2.dismissLoading();
        // No result code is checked here: any non-null bean is processed, and a null or empty
        // coupon list leaves the group unchanged without a toast.
        if (bean != null) {
            if (bean.getResult() != null && ((List<NewCouponBean>) bean.getResult()).size() > 0) {
                List<FilterBean> list = new ArrayList<FilterBean>();
                FilterBean allItem = new FilterBean();
                allItem.setId("");
                allItem.setName("所有");
                list.add(allItem);
                for (NewCouponBean coupon : (List<NewCouponBean>) bean.getResult()) {
                    FilterBean filter = new FilterBean();
                    filter.setId(coupon.getCouponCode());
                    filter.setName(coupon.getCouponName());
                    list.add(filter);
                }
                filterListBean.setFilterListBean(list);
                // set(6, …) throws IndexOutOfBoundsException unless filterGroups holds at least
                // seven entries.
                activity.filterGroups.set(6, filterListBean);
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
        // Errors only dismiss the loading dialog; no toast is shown, unlike a null completion
        // result.
        DialogUtils2.dismissLoading();
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }
    
}
