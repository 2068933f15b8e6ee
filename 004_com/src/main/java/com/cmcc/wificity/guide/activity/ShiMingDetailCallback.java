/*
 * Passes a loaded step list to ShiMingDetailActivity.bindStepList. b() shows the progress
 * indicator, and the other methods hide it.
 */
package com.cmcc.wificity.guide.activity;

import java.util.List;

final class ShiMingDetailCallback implements com.cylalix.afinal.a.d
{

    @Override
    public final void a()
    {
        activity.dismissProgress();
    }

    @Override
    public final void a(Object t)
    {
        // Raw List cast: element types are not checked here, so a wrong element type would only
        // show up inside bindStepList.
        List lists = (List) t;
        activity.dismissProgress();
        // Null or empty results bind nothing, leaving the step list as it was.
        if ((lists != null) && (lists.size() > 0))
        {
            ShiMingDetailActivity.bindStepList(activity, lists);

        }
    }

    @Override
    public final void a(String strMsg)
    {
        activity.dismissProgress();
    }

    @Override
    public final void b()
    {
        activity.showProgress();
    }

    ShiMingDetailCallback(ShiMingDetailActivity shiMingDetailActivity)
    {
        activity = shiMingDetailActivity;
    }

    final ShiMingDetailActivity activity;

}
