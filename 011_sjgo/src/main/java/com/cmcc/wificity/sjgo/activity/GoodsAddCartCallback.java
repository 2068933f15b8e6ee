/*
 * Handles the add-to-cart request of GoodsAddCartActivity. A loading dialog spans the request. The
 * parsed result then selects one outcome: a success dialog that also closes the screen, the
 * server's own message, or a generic network error.
 */
package com.cmcc.wificity.sjgo.activity;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.MessageDialog;

final class GoodsAddCartCallback implements com.cylalix.afinal.a.d<ResultBean> {
    final GoodsAddCartActivity activity;

    GoodsAddCartCallback(GoodsAddCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        LoadingUtil.dismiss();
    }

    @Override
    public void OnError(String paramString) {
        LoadingUtil.dismiss();
        MessageDialog.create(activity.getActivity(), R.string.p2p_net_error).show();
    }

    @Override
    public void OnPaserComplete(ResultBean obj) {
        LoadingUtil.dismiss();
        // Only result code 200 counts as success; a null result or an empty message falls through
        // to the generic network error dialog.
        if (obj != null && "200".equals(obj.getResult_code())) {
            MessageDialog.create(activity.getActivity(), R.string.add_cart_success).show();
            activity.finish();
        } else if (obj != null && !StringUtils.isEmpty(obj.getResult_msg())) {
            MessageDialog.create(activity.getActivity(), obj.getResult_msg()).show();
        } else {
            MessageDialog.create(activity.getActivity(), R.string.p2p_net_error).show();
        }

    }

    @Override
    public void OnStart() {
        LoadingUtil.show(activity.getActivity());
    }
}
