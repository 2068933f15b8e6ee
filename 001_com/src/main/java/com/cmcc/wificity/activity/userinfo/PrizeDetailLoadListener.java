package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.bean.ApiResponseBean;
import com.cmcc.wificity.adapter.ImageGridAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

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
        ApiResponseBean localApiResponseBean = (ApiResponseBean)paramObject;
        GetPrizeDetailActivity.dismissProgressDialog(this.activity);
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
