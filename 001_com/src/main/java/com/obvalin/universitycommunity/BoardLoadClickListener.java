/*
 * Sends a "loadisBoard" request when its view is clicked and hands the reply to BoardLoadListener.
 * CampusBBSFragment's lastClickTime and dataChanged fields act together as a click throttle and an
 * in-flight flag. The fragment's right popup is closed after the request starts.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;

final class BoardLoadClickListener implements View.OnClickListener {
    final CampusBBSFragment fragment;

    BoardLoadClickListener(CampusBBSFragment campusbbsfragment)
    {
        this.fragment = campusbbsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        long currentTime = System.currentTimeMillis();
        // ignore clicks within one second of the last one or while a request is pending
        if(currentTime - fragment.lastClickTime >= 1000L && !fragment.dataChanged)
        {
            fragment.lastClickTime = currentTime;
            // Set before the async call so that further clicks are dropped until BoardLoadListener
            // clears it in onResult. For example, a click at t=5000 stores 5000, and a click at
            // 5600 is dropped because 600 < 1000.
            fragment.dataChanged = true;
            MobileRequest mobileRequest = new MobileRequest("loadisBoard");
            // The request map comes from a fresh MobileRequest. The reply goes to a new
            // BoardLoadListener that holds this listener, which is how it reaches the fragment.
            new UcConnect().requestAsync(fragment.getActivity(), "http://203.0.113.10:8010/campus/dispatch.rpc", mobileRequest.toMap(), null, com.obvalin.universitycommunity.connection.UcConnect.HttpMethod.POST, new BoardLoadListener(this));
            if(fragment.rightPopup.isShowing())
                fragment.rightPopup.dismiss();
        }
    }

}
