/*
 * Handles the address-list request for AddressActivity. A status of 200 with a non-empty list
 * stores the list on the activity, builds an AddressAdapter with the caller's current address and
 * attaches it to the list view. An empty or missing list only shows a no-address toast. Every
 * other outcome shows the generic server-busy toast. A loading dialog spans the request and is
 * hidden on cancel, error and completion.
 */
package com.cmcc.wificity.sjgo.address;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.address.adapter.AddressAdapter;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.afinal.manager.ManagerListener;

import java.util.List;

/**
 * 加载地址列表
 */
final class AddressLoadCallback implements ManagerListener {
    final AddressActivity activity;

    /**
     * Instantiates a new address load callback.
     * 
     * @param activity
     *            the activity
     */
    AddressLoadCallback(AddressActivity activity) {
        this.activity = activity;
    }

    /**
     * @see com.cylalix.afinal.manager.ManagerListener#OnCancel()
     */
    @Override
    public final void OnCancel() {
        DialogUtils2.dismissLoading();
    }

    /**
     * @see com.cylalix.afinal.manager.ManagerListener#OnError(java.lang.String)
     */
    @Override
    public final void OnError(String msg) {
        DialogUtils2.dismissLoading();
        CustomToast.createWithResource(activity.getActivity(),
                R.string.server_busy).show();
    }

    /**
     * @see com.cylalix.afinal.manager.ManagerListener#OnPaserComplete(java.lang.Object)
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void OnPaserComplete(Object object) {
        ResultBean result = (ResultBean) object;
        DialogUtils2.dismissLoading();
        if ("200".equals(result.getResult_code())) {
            // The reference is stored on the activity before the empty check, so addressList may
            // hold an empty list while addressAdapter stays unset.
            activity.addressList = (List<AddressBean>) result
                    .getResult();
            // AddressListRequest returns an empty list rather than null when data is absent, so
            // both checks are needed; the null check covers a body that failed to parse.
            if (activity.addressList == null
                    || activity.addressList.size() == 0) {
                CustomToast.createWithResource(activity.getActivity(),
                        R.string.no_address).show();
                return;
            }
            // The adapter shares this list object, so later removals by AddressDeleteCallback
            // appear after notifyDataSetChanged.
            activity.addressAdapter = new AddressAdapter(
                    activity.getActivity(), activity.addressList,
                    activity.currentAddress);
            activity.addressListView.setAdapter(activity.addressAdapter);
        } else {
            // An unset result code, such as the one produced for an empty or unparseable body,
            // also lands here.
            CustomToast.createWithResource(activity.getActivity(),
                    R.string.server_busy).show();
        }
    }

    /**
     * @see com.cylalix.afinal.manager.ManagerListener#OnStart()
     */
    @Override
    public final void OnStart() {
        DialogUtils2.showLoading(activity.getActivity());
    }

}
