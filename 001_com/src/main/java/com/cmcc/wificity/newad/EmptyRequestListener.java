/*
 * Request listener whose success and failure callbacks do nothing, so a request using it runs
 * without any response handling.
 */
package com.cmcc.wificity.newad;

final class EmptyRequestListener implements NewAdRequest.RequestListener {
    final NewAdPagerAdapter pagerAdapter;
    
    EmptyRequestListener(NewAdPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final void onFailure() {
        
    }

    @Override
    public final void onSuccess(Object data) {
        
    }
}
