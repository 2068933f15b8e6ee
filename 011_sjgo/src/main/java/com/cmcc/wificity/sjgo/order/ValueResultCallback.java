/*
 * Passes the result of a value request to OrderFragment according to the fragment's tipsConfId
 * when the reply arrives. Start, cancel and error do nothing.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cylalix.afinal.listener.ManagerListener;

final class ValueResultCallback implements ManagerListener<ResultBean> {

    final OrderFragment page;

    ValueResultCallback(OrderFragment fragment) {
        page = fragment;
    }

    @Override
    public void OnCancel() {}

    @Override
    public void OnError(String message) {}

    @Override
    public void OnPaserComplete(ResultBean b) {
        ResultBean resultBean = b;
        // A null bean or a null result ends the method with no effect. Otherwise the result is
        // cast to String before the switch, so each tipsConfId needs a String result.
        if (resultBean == null || resultBean.getResult() == null) {
            return;
        }
        String result = (String) resultBean.getResult();
        switch (page.tipsConfId) {
            case 3:
                page.checkInvoice(resultBean);
                break;
            case 4:
                page.checkCQPointUse(result);
                break;
            case 7:
            case 8:
                // A server reply of the literal text "null" is shown as an empty field.
                if ("null".equalsIgnoreCase(result)) {
                    page.payTypeText.setText("");
                } else {
                    page.payTypeText.setText(result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnStart() {}
}
