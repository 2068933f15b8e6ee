/*
 * Shows or hides the home badge from a ResultBean. A "200" code with a positive integer result
 * makes badgeView visible and writes the count into badgeCountView, while every other parsed
 * outcome hides it. OnError and OnCancel leave the badge as it was.
 */
package com.cmcc.wificity.sjgo.home;

import android.view.View;

import com.cmcc.wificity.sjgo.common.ResultBean;

final class BadgeCountCallback implements com.cylalix.afinal.a.d {
    final HomeFragment fragment;
    BadgeCountCallback(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void OnStart() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean countBean = (ResultBean) obj;
        if (countBean != null && "200".equals(countBean.getResult_code())) {
            // The result text must parse as an int: for example "3" shows "3", while "0" or "-1"
            // hides the badge.
            if (countBean.getResult() != null && Integer.parseInt(countBean.getResult().toString()) > 0) {
                fragment.badgeView.setVisibility(View.VISIBLE);
                fragment.badgeCountView.setText(countBean.getResult().toString());
            } else {
                fragment.badgeView.setVisibility(View.GONE);
            }
        } else {
            fragment.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnError(String error) {
    }

    @Override
    public void OnCancel() {
    }

}
