/*
 * Receives the web load callbacks for the important-events screen. A progress dialog shows on
 * start and closes on cancel, error or completion, and errors are also shown as a toast. A parsed
 * list fills the list view through a new ImportantEventAdapter and sets the count, while a null
 * result shows the empty view instead.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class ImportantEventLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    final ViolationImportantEventActivity activity;

    ImportantEventLoadListener(ViolationImportantEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String err) {
        activity.dismissProgress();
        NewToast.makeToast(activity.context, err, 0).show();
    }

    @Override
    public void OnPaserComplete(Object t) {
        List list = (List) t;
        activity.dismissProgress();
        // Only null counts as no data: an empty list still shows the list view, with count "0"
        // taken from list.size().
        if (list != null) {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.count.setText(list.size() + "");
            ViolationImportantEventActivity.ImportantEventAdapter adapter = activity.new ImportantEventAdapter(activity.context,
                    list);
            activity.listView.setAdapter(adapter);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            activity.count.setText("0");
        }

    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }
}
