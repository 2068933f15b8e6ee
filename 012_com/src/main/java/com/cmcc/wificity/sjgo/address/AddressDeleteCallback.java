/*
 * Reacts to each stage of an address delete request. A loading dialog is shown on start and hidden
 * on cancel, error and completion. On status 200 the bean is removed from the activity's list and
 * the adapter is refreshed. Any other status shows the server's message, or a generic busy message
 * when there is none.
 */
package com.cmcc.wificity.sjgo.address;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

/**
 * 删除地址
 */
final class AddressDeleteCallback implements ManagerListener {

    /**
     * Bean removed from activity.addressList on success; List.remove(Object) matches it by equals.
     */
    private final AddressBean bean;
    final AddressActivity activity;

    /**
     * Instantiates a new address delete callback.
     * 
     * @param activity
     *            the activity
     * @param bean
     *            the bean
     */
    AddressDeleteCallback(AddressActivity activity, AddressBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /* (non-Javadoc)
     * @see com.cylalix.afinal.manager.ManagerListener#OnCancel()
     */
    @Override
    public final void OnCancel() {
        DialogUtils2.dismissLoading();
    }

    /* (non-Javadoc)
     * @see com.cylalix.afinal.manager.ManagerListener#OnError(java.lang.String)
     */
    @Override
    public final void OnError(String msg) {
        DialogUtils2.dismissLoading();
        // Transport errors show only the generic busy string; msg is ignored.
        CustomToast.createWithResource(activity.getActivity(),
                R.string.server_busy).show();
    }

    /* (non-Javadoc)
     * @see com.cylalix.afinal.manager.ManagerListener#OnPaserComplete(java.lang.Object)
     */
    @Override
    public final void OnPaserComplete(Object object) {
        // AddressDeleteRequest always returns a ResultBean, even for an empty body, in which case
        // no code is set and the failure branches run.
        ResultBean result = (ResultBean) object;
        DialogUtils2.dismissLoading();
        // Writing the constant first keeps a null result code from throwing.
        if ("200".equals(result.getResult_code())) {
            // The adapter wraps this same list, so removing the bean and then calling
            // notifyDataSetChanged is enough to drop the row.
            activity.addressList.remove(bean);
            activity.addressAdapter.notifyDataSetChanged();
        } else if (Validator.isNullLiteralOrEmpty(result.getResult_msg())) {
            CustomToast.createWithResource(activity.getActivity(),
                    R.string.server_busy).show();
        } else {
            CustomToast.createWithText(activity.getActivity(),
                    result.getResult_msg()).show();
        }
    }

    /* (non-Javadoc)
     * @see com.cylalix.afinal.manager.ManagerListener#OnStart()
     */
    @Override
    public final void OnStart() {
        DialogUtils2.showLoading(activity.getActivity());
    }

}
