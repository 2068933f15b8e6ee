/*
 * Handles the reply to an address search. After the progress dialog is dismissed, the items of a
 * "200" reply are gathered into a list and shown through showCityDialog along with the address
 * given at construction. An empty list shows a no-result toast instead. A null reply shows a
 * connection-error toast, and any other status shows the server message if there is one.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ChangeAddressSearchResponseListener implements ResponseListener {
    final ChangeAddressActivity activity;
    private final AddressInfoObject addressInfo;

    ChangeAddressSearchResponseListener(ChangeAddressActivity activity, AddressInfoObject addressinfoobject) {
        this.activity = activity;
        addressInfo = addressinfoobject;
    }

    @Override
    public final void onResponseComplete(ResultPage result) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (result == null) {
            CustomToast.createToast(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else {
            if ("200".equals(result.firstText)) {
                List list = new ArrayList();
                ResponseData responsedata;
                // The loop's update clause adds each item after the body reads it, so every
                // element is cast to AddressInfoObject. Any other ResponseData type in items
                // throws ClassCastException.
                for (Iterator iterator = result.items.iterator(); iterator.hasNext(); list.add((AddressInfoObject)responsedata)) {
                    responsedata = (ResponseData)iterator.next();
                }
                
                if (list.size() == 0) {
                    CustomToast.createToast(activity, R.string.uc_noResult, Toast.LENGTH_SHORT).show();
                    // Returning here skips the dialog when there is nothing to choose from.
                    return;
                }
                activity.showCityDialog(addressInfo, list);
            } else if (result.secondText != null) {
                CustomToast.createToast(activity, result.secondText).show();
            }
        }
    }
}
