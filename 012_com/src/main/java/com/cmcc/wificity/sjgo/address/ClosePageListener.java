package com.cmcc.wificity.sjgo.address;

import android.view.View;

/**
 * 返回按钮单击事件监听
 * 
 */
final class ClosePageListener implements View.OnClickListener {
    final AddressActivity activity;

    /**
     * Instantiates a new close page listener.
     * 
     * @param activity
     *            the activity
     */
    ClosePageListener(AddressActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
