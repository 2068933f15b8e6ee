/*
 * Callbacks that switch a list between loading, retry and normal states and report network
 * changes.
 */
package com.cmcc.wificity.core.views;

public interface ListStateListener {

    /**隐藏正在加载界面*/
    public void hideLoadingView();

    public void onNetworkStateChange(boolean flag);

    /**显示正在加载界面*/
    public void showLoadingView();

    /**显示重试界面*/
    public void showRetryView();

    /**显示重试界面*/
    public void showRetryView(int retryTextViewId);

}
