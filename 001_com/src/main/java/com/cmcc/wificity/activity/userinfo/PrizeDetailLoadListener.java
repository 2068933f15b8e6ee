/*
 * Receives the prize-list web load for GetPrizeDetailActivity and turns its ShopBranchBean result
 * into an ApiResponseBean of grid items. The progress dialog is shown on start and dismissed on
 * cancel, on error and on every parse result. Only a success code replaces the activity's prize
 * list and grid adapter.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.bean.ApiResponseBean;
import com.cmcc.wificity.activity.bean.BranchItemBean;
import com.cmcc.wificity.activity.bean.GridItemBean;
import com.cmcc.wificity.activity.bean.ShopBranchBean;
import com.cmcc.wificity.adapter.ImageGridAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.ArrayList;

final class PrizeDetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener
{
    final GetPrizeDetailActivity activity;

    PrizeDetailLoadListener(GetPrizeDetailActivity getPrizeDetailActivity)
    {
        this.activity = getPrizeDetailActivity;
    }

    @Override
    public final void OnCancel()
    {
        GetPrizeDetailActivity.dismissProgressDialog(this.activity);
    }

    @Override
    public final void OnError(String paramString)
    {
        GetPrizeDetailActivity.dismissProgressDialog(this.activity);
    }

    @Override
    public final void OnPaserComplete(Object paramObject)
    {
        // PrizeListManager answers the prize list as a ShopBranchBean (returnCode in name, prizes in children)
        ShopBranchBean branch = (ShopBranchBean)paramObject;
        // The response stays null when the parse result is null, and then nothing is bound.
        ApiResponseBean localApiResponseBean = null;
        if (branch != null) {
            localApiResponseBean = new ApiResponseBean();
            localApiResponseBean.code = branch.name;
            localApiResponseBean.items = new ArrayList<GridItemBean>();
            // A null children list is treated as empty. Each prize maps prizeId to id, prizeName
            // to description and prizeUrl to imageUrl, keeping the server's order.
            for (BranchItemBean prize : branch.children == null ? new ArrayList<BranchItemBean>() : branch.children) {
                GridItemBean item = new GridItemBean();
                item.id = prize.prizeId;
                item.description = prize.prizeName;
                item.imageUrl = prize.prizeUrl;
                localApiResponseBean.items.add(item);
            }
        }
        // The dialog is dismissed before the code check, so it closes whether or not the grid is
        // updated.
        GetPrizeDetailActivity.dismissProgressDialog(this.activity);
        // For example, code "000000" with two children yields a new adapter with two cells. Any
        // other code leaves the current grid and prizes untouched.
        if ((localApiResponseBean != null) && (localApiResponseBean.code.equals("000000")))
        {
            this.activity.prizes = localApiResponseBean.items;
            this.activity.prizeAdapter = new ImageGridAdapter(this.activity, localApiResponseBean.items);
            this.activity.prizeGrid.setAdapter(this.activity.prizeAdapter);
        }
    }

    @Override
    public final void OnStart()
    {
        GetPrizeDetailActivity.showProgressDialog(this.activity);
    }
}
