/*
 * Receives the list load callbacks for CustomCMSActivity. It shows the activity's progress
 * indicator on start and hides it on cancel, error or completion. A parsed result becomes a new
 * CustomCMSListAdapter on the activity's listView, with its more-data flag taken from the result.
 */
package com.cmcc.wificity.cms.customcms;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.customcms.adapter.CustomCMSListAdapter;
import com.cmcc.wificity.cms.customcms.bean.CustomCMSListBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class ListLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    final CustomCMSActivity activity;

    ListLoadListener(
		CustomCMSActivity customcmsactivity) {
        activity = customcmsactivity;
    }

    @Override
    public final void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public final void OnError(
		    String errorMsg) {
        // The manager's error message is shown as is before the indicator is hidden.
        NewToast.makeToast(activity.getApplicationContext(), errorMsg, NewToast.SHOWTIME).show();
        activity.dismissProgress();
    }

    @Override
    public final void OnPaserComplete(
		    Object obj) {
		CustomCMSListAdapter adapter;
		// obj is expected to be a CustomCMSListBean; a null result only shows the no-data toast.
		CustomCMSListBean result = (CustomCMSListBean) obj;
        activity.dismissProgress();
        if(result == null){
            NewToast.makeToast(activity.getApplicationContext(), activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
        }else{
        	// The adapter gets activity.url, which still contains the **** page placeholder.
        	adapter = new CustomCMSListAdapter(activity, result.getList(), activity.url, true, "0");
        	activity.listView.setAdapter(adapter);
        	activity.listView.setVisibility(View.VISIBLE);
        	adapter.setHasMoreData(result.isHasNext());
        	activity.listView.setOnItemClickListener(activity.itemClickListener);
        	// A zero count still installs the adapter but also shows the no-data toast.
        	if(result.getCount() == 0){
                NewToast.makeToast(activity.getApplicationContext(), activity.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
        	}
        }
    }

    @Override
    public final void OnStart() {
        activity.showProgress();
    }
}
