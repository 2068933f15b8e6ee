package com.cmcc.wificity.sjgo.order;

public interface CouponResultCallback {

    public void onSuccess(String widgetUuid);

    public void onFailure(String errMsg);
}
