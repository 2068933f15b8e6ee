/*
 * Handles the server reply after a comment is submitted for an order in MineFragment. While the
 * request runs the loading overlay is shown, and errors pass the raw message to the fragment's
 * showMessage. On a ResultBean with result_code "200" it closes the comment dialog, confirms
 * success, empties and re-wraps the shared order list, and reloads page 1 for the open tab, using
 * the same tab-to-status mapping as CancelOrderCallback.
 */
package com.cmcc.wificity.sjgo.mine;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.mine.adapter.MyOrderListAdapter;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

/**
 * 评论订单回调
 */
final class CommentCallback implements ParseCallback {

     CommentCallback(MineFragment f, CommentDialog commentDialog) {
        this.f = f;
        this.commentDialog = commentDialog;
    }

    final MineFragment f;
    /**
     * May be null, in which case a successful reply simply skips closing a dialog.
     */
    private final CommentDialog commentDialog;

    @Override
    public void OnStart() {
        LoadingUtil.show(f.getActivity());
    }

    @Override
    public void OnCancel() {
        LoadingUtil.dismiss();
    }

    @Override
    public void OnError(String arg0) {
        f.showMessage(arg0);
        LoadingUtil.dismiss();
    }

    @Override
    public void OnPaserComplete(Object arg0) {
        ResultBean bean = (ResultBean) arg0;
        LoadingUtil.dismiss();
        if (bean != null) {
            // Success is recognised only by the string "200"; any other code, including a missing
            // one, takes the failure branch.
            if ("200".equals(bean.getResult_code())) {
                if (commentDialog != null) {
                    if (commentDialog.isShowing()) {
                        commentDialog.dismiss();
                    }
                }
                MessageDialog.create(f.getActivity(), "评论成功").show();
                // The list is emptied before reloading because loaded pages are appended to
                // orderFathers.
                f.orderFathers.clear();
                f.orderAdapter = new MyOrderListAdapter(f.getActivity(), f.orderFathers,f);
                // Tab 1 maps to status "1" and tabs 2 to 5 to statuses "3" to "6"; tab 4, say,
                // reloads status "5". Other tab values reload nothing.
                if (f.currentTab == 1 ) {
                    String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                    String status = "1";
                    int pageSize = f.pageSize;
                    f.loadOrders(userId, status , 1);
                }else if (f.currentTab == 2) {
                    String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                    String status = "3";
                    int pageSize = f.pageSize;
                    f.loadOrders(userId, status , 1);
                }else if (f.currentTab == 3) {
                    String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                    String status = "4";
                    int pageSize = f.pageSize;
                    f.loadOrders(userId, status , 1);
                }else if (f.currentTab == 4) {
                    String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                    String status = "5";
                    int pageSize = f.pageSize;
                    f.loadOrders(userId, status , 1);
                }else if (f.currentTab == 5) {
                    String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
                    String status = "6";
                    int pageSize = f.pageSize;
                    f.loadOrders(userId, status , 1);
                }
            }else {
                // A server-supplied message is preferred; when isNotEmpty rejects result_msg, the
                // generic comment-failed text is shown instead.
                if (StringUtils.isNotEmpty(bean.getResult_msg())) {
                    MessageDialog.create(f.getActivity(), bean.getResult_msg()).show();
                }else {
                    MessageDialog.create(f.getActivity(), "评论失败").show();
                }
            }
        }else {
            MessageDialog.create(f.getActivity(), "评论失败").show();
        }
    }
}
