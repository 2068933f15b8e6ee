/*
 * Receives the outcome of an ad-list load and passes a successful list to the owning
 * NewAdvertLoopView. Only a result code of "000000" with a non-empty adList reaches setAdList. A
 * null bean, any other code, or an empty or null list leaves the view's ads as they were.
 */
package com.cmcc.wificity.newad;

/**
 * 
 *  功能：广告回调处理 <br>
 */
final class AdLoopCallback implements AdClickListener {
    final NewAdvertLoopView view;

    AdLoopCallback(NewAdvertLoopView v) {
        view = v;
    }

    @Override
    public final void onLoadFinished() {
        if (null != this.view.adViewListener) {
            AdViewListener listener = this.view.adViewListener;
        }
    }

    @Override
    public final void onDataLoaded(Object result) {
        // A null result passes the cast and takes the outer else branch. A non-null object of any
        // other type makes the cast throw ClassCastException.
        NewAdBean adBean = (NewAdBean) result;
        if (null != adBean && adBean.result.equals("000000")) {
            if (null != adBean.adList && adBean.adList.size()>0) {
                if (null != this.view.adViewListener) {
                    AdViewListener listener = this.view.adViewListener;
                }
                this.view.setAdList(adBean.adList);
            } else {
                if (null != this.view.adViewListener) {
                    AdViewListener listener = this.view.adViewListener;
                }
            }
        } else {
            if (null != this.view.adViewListener) {
                AdViewListener listener = this.view.adViewListener;
            }
        }
    }

}
