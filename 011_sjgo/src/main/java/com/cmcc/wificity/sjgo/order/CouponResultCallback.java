/*
 * Callback contract for reporting a changed postage or tax value, each passed as a string.
 */
package com.cmcc.wificity.sjgo.order;

public interface CouponResultCallback {

    public void onPostageChanged(String postage);

    public void onTaxChanged(String tax);
}
