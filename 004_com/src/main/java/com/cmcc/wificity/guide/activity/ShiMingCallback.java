/*
 * Fills ShiMingActivity's category grid from a loaded GoverIndexBean, using the bean's child list
 * rather than its parent list. b() shows the progress indicator, and the other three methods hide
 * it.
 */
package com.cmcc.wificity.guide.activity;

import com.cmcc.wificity.guide.adapter.CategoryImageAdapter;
import com.cmcc.wificity.guide.bean.GoverIndexBean;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;

import java.util.List;

final class ShiMingCallback implements com.cylalix.afinal.a.d
{

    @Override
    public final void a()
    {
        activity.dismissProgress();
    }

    @Override
    public final void a(Object t)
    {
        GoverIndexBean bean = (GoverIndexBean) t;
        activity.dismissProgress();
        if ((bean != null) && (!"".equals(bean)))
        {
            List<GoverIndexBeanItem> itemList = bean.getList();
            // A null or empty item list leaves the grid with whatever adapter it already had.
            if ((itemList != null) && (itemList.size() > 0))
            {
                CategoryImageAdapter adapter = new CategoryImageAdapter(activity.hostActivity, itemList);
                activity.categoryGrid.setAdapter(adapter);
            }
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

    ShiMingCallback(ShiMingActivity shiMingActivity)
    {
        activity = shiMingActivity;
    }

    final ShiMingActivity activity;
}
