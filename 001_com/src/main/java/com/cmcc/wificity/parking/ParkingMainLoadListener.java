/*
 * Follows the area-list load on the main screen: start shows progress, cancel hides it, and an
 * error or a null parse result re-requests the list until the shared selectedIndex counter passes
 * 5.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.parking.bean.ParkingArea;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 * 主页加载监听器
 */
final class ParkingMainLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ParkingMainActivity activity;

    ParkingMainLoadListener(ParkingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public final void OnError(String msg) {
        activity.dismissProgress();
        // From 0, six errors are retried; at the seventh the counter is 6 and the server's message
        // is shown instead.
        if (activity.selectedIndex > 5)
        {
        	activity.showToast(msg);
        }else
        {
	        activity.requestAreaList();
	        activity.selectedIndex ++;
        }
    }

    @Override
    public final void OnPaserComplete(Object result) {
        List<ParkingArea> lots = (List<ParkingArea>) result;
        activity.dismissProgress();
        // A null list is handled like an error, but with a fixed busy message.
        if (null == lots)
        {
        	if (activity.selectedIndex > 5)
        	{
        		activity.showToast("城里太拥挤，请稍后再试");
        	}else
        	{
	        	activity.requestAreaList();
	        	activity.selectedIndex ++ ;
        	}
        	
        }else
        {
        	// Success resets the counter, which the favourites request also uses, so later
        	// failures get a full set of retries.
        	activity.selectedIndex = 0;
        	ParkingMainActivity.showAreaList(activity, lots);
        }
        
    }

    @Override
    public final void OnStart() {
        activity.showProgress();
    }

}
