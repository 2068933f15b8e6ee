/*
 * Connects a message list load to VioMesActivityCommonView. Progress is shown on start and hidden
 * on every other event. Errors are toasted, and a parsed MesNewsList is passed to setupView.
 */
package com.cmcc.wificity.violation.notice;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 消息界面监听
 */
final class MesLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
    final VioMesActivityCommonView view;
    
    MesLoadListener(VioMesActivityCommonView view) {
        this.view = view;
    }

    public final void OnCancel() {
        view.hideProgress();
    }

    public final void OnError(String message) {
        view.hideProgress();
        // String.valueOf turns a null message into the text "null"; duration 0 is the value of
        // Toast.LENGTH_SHORT.
        Toast.makeText(view.context,String.valueOf(message), 0).show();
    }

    public final void OnPaserComplete(Object result) {
        MesNewsList newslist = (MesNewsList) result;
        view.hideProgress();
        // A null result shows the no-data toast and skips setupView; an empty list is still set up
        // before the same toast.
        if (null == newslist) {
            Toast.makeText(view.context,
                    view.context.getText(R.string.msg_no_data), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        view.setupView(newslist);
        if (newslist.getCount() == 0) {
            Toast.makeText(view.context,
                    view.context.getText(R.string.msg_no_data), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public final void OnStart() {
        view.showProgress();
    }
}
