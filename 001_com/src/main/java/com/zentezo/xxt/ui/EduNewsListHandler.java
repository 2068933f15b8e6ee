/*
 * Main-thread handler that applies news list load results to the activity's shared fields. Code 10
 * delivers a page in activity.informations. On a first load or a pull-to-refresh it rebuilds the
 * adapter and replaces newsList; otherwise it appends the page to the adapter. A refresh also
 * counts items whose id was not in the previous newsList and toasts that count or a no-new-data
 * message. The loading flag, set by the refresh listener, tells these paths apart, and the other
 * codes dismiss dialog 264 and toast an error.
 */
package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentezo.xxt.adapter.EduNewsAdapter;
import com.zentezo.xxt.module.EduInformation;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

import java.util.Date;

final class EduNewsListHandler extends Handler{
    final EduNewsListActivity activity;
    
    EduNewsListHandler(EduNewsListActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                try {
                    int uc = 0;
                    // count becomes the size of the page just delivered, or 0 if it is null; the
                    // scroll listener resets it to 0 before asking for the next page.
                    activity.count = activity.informations != null ? activity.informations.size() : 0;
                    if (activity.informations != null && activity.informations.size() > 0) {
                        // A null adapter means nothing is shown yet. A refresh also rebuilds
                        // rather than appends, so the refreshed page replaces the old rows.
                        if (activity.adapter == null || activity.loading) {
                            activity.adapter = new EduNewsAdapter(activity, activity.informations);
                            activity.listView.setAdapter(activity.adapter);
                            if (activity.loading) {
                                // The refresh header is closed with the update label followed by
                                // the current local time.
                                activity.listView.finishRefresh(activity.getString(R.string.xxt_pull_to_refresh_update)
                                            + new Date().toLocaleString());
                                uc = 0;
                                // 统计刷新后新增的条目数
                                for (EduInformation info : activity.informations) {
                                    boolean alreadyShown = false;
                                    for (EduInformation n : activity.newsList) {
                                        // Items are matched by id with ==, comparing each new item
                                        // against the old ones until one matches. For example, old
                                        // ids {1,2,3} and new ids {2,3,4,5} give uc = 2.
                                        alreadyShown = info.getId() == n.getId();
                                        if (alreadyShown) {
                                            break;
                                        }
                                    }
                                    if (!alreadyShown) {
                                        uc++;
                                    }
                                }
                            }
                            // newsList becomes the baseline the next refresh compares against; it
                            // only changes on this rebuild path.
                            activity.newsList = activity.informations;
                        } else {
                            // Later pages are added to the existing adapter, and newsList is left
                            // unchanged.
                            activity.adapter.appendItems(activity.informations);
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                    if (activity.loading) {
                        // When uc > 0 the header was already closed above, so only the count toast
                        // is shown. Otherwise finishRefresh is called here as well, which also
                        // covers an empty refreshed page.
                        if (uc > 0) {
                            NewToast.makeText(activity, activity.getString(R.string.xxt_new_data_toast_message, uc),
                                        Toast.LENGTH_SHORT).show();
                        } else {
                            activity.listView.finishRefresh();
                            NewToast.makeText(activity, activity.getString(R.string.xxt_new_data_toast_none),
                                        Toast.LENGTH_SHORT).show();
                        }
                    }
                    
                } catch (Exception e) {
                }
                // This runs even if the block above threw, since the exception is swallowed, so
                // every code-10 message updates the footer, clears loading and removes dialog 264.
                activity.formatFooter();
                activity.loading = false;
                activity.removeDialog(264);
                break;
            case 37:// 票据过期
                activity.removeDialog(264);
                NewToast.makeText(activity, R.string.xxt_time_overdue_tip, Toast.LENGTH_SHORT).show();
                break;
            // Code 3, like 37, only dismisses the dialog and toasts; loading stays set and the
            // refresh header is not closed.
            case 3:
                activity.removeDialog(264);
                NewToast.makeText(activity, R.string.xxt_network_unreachable, Toast.LENGTH_LONG).show();
                break;
            // Codes 4 and 5 dismiss dialog 264, end the refresh, clear the loading flag and toast.
            case 4:
                activity.removeDialog(264);
                activity.listView.finishRefresh();
                activity.loading = false;
                NewToast.makeText(activity, R.string.xxt_network_socketTimeout, Toast.LENGTH_LONG).show();
                break;
            case 5:
                activity.removeDialog(264);
                activity.listView.finishRefresh();
                activity.loading = false;
                NewToast.makeText(activity, R.string.xxt_network_error, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
