/*
 * Fills slot 5 of a ConditionActivity's filterGroups with the FilterBean items of a parsed
 * ResultBean, prefixed by an empty-id "所有" entry, and pushes the groups to the filter adapter. The
 * list is stored in the FilterListBean passed to the constructor. OnStart shows a loading dialog
 * that completion, error and cancel all dismiss.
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

final class ConditionListCallback implements d {
    
    final ConditionActivity activity;
    private final FilterListBean filterListBean;

    ConditionListCallback(ConditionActivity activity, FilterListBean filterListBean) {
        this.activity = activity;
        this.filterListBean = filterListBean;
    }

    @Override
    public void OnPaserComplete(Object result) {
        ResultBean bean = (ResultBean) result;
        DialogUtils2.dismissLoading();
        // Any non-null bean is accepted regardless of its result code; only a null bean triggers
        // the error toast, and an empty result list leaves slot 5 as it was.
        if (bean != null) {
            if (bean.getResult() != null && ((List<FilterBean>) bean.getResult()).size() > 0) {
                List<FilterBean> list = new ArrayList<FilterBean>();
                FilterBean allItem = new FilterBean();
                allItem.setId("");
                allItem.setName("所有");
                list.add(allItem);
                list.addAll((List<FilterBean>) bean.getResult());
                filterListBean.setFilterListBean(list);
                // set(5, …) throws IndexOutOfBoundsException unless filterGroups holds at least
                // six entries.
                activity.filterGroups.set(5, filterListBean);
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
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
    }
    
}
