/*
 * Receives a web load's parsed result and, when it is a non-empty list of GiftHistory entries,
 * joins them into one line of winner notices for SmartBusGiftActivity's bottom tips bar. Start,
 * cancel and error events do nothing.
 */
package com.cmcc.wificity.smartbus;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.bean.GiftHistory;

import java.util.Iterator;
import java.util.List;

final class GiftHistoryListener implements AbstractWebLoadManager.OnWebLoadListener {
    private final SmartBusGiftActivity activity;

    GiftHistoryListener(SmartBusGiftActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void OnCancel()
    {
    }

    @Override
    public final void OnError(String error)
    {
    }

    @Override
    public final void OnPaserComplete(Object obj)
    {
        // The cast assumes the loader hands over a List; a null or empty list leaves the bar
        // unchanged.
        List<GiftHistory> results = (List<GiftHistory>) obj;
        if (results != null && results.size() > 0)
        {
            StringBuffer sb = new StringBuffer();
            Iterator<GiftHistory> iterator = results.iterator();
            while (iterator.hasNext())
            {
                GiftHistory history = iterator.next();
                // Null entries are skipped, so a list of only nulls still makes the bar visible,
                // with empty text.
                if (history != null)
                {
                    sb.append("恭喜用户 " + history.getUserName() + " 抽中" + history.getPrizeName() + "    ");
                }
            }
            activity.bottomTipsLayout.setVisibility(View.VISIBLE);
            activity.bottomTipsView.setText(sb.toString());
        }
    }

    @Override
    public final void OnStart()
    {
    }
}
