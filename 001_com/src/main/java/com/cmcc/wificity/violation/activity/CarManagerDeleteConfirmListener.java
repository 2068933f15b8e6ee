/*
 * Confirm button of the delete dialog. It dismisses the dialog, then passes the activity and the
 * car bound at construction to the static CarManagerActivity.deleteCar.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class CarManagerDeleteConfirmListener implements
        android.content.DialogInterface.OnClickListener
{

    CarManagerDeleteConfirmListener(CarManagerActivity activity,
            BasicInfoBean basicinfobean)
    {
        this.activity = activity;
        bean = basicinfobean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        CarManagerActivity.deleteCar(activity, bean);
    }

    final CarManagerActivity activity;
    private final BasicInfoBean bean;
}
