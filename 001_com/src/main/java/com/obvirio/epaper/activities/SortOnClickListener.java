/*
 * Applies a sort choice from the sort dialog. It saves the picked sort type under the "sort_by"
 * preference, re-sorts and redraws the list adapter, then closes the dialog.
 * ViewLocalPaperActivity reads the same preference when it opens the dialog, to mark the current
 * choice.
 */
package com.obvirio.epaper.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.obvirio.epaper.R;
import com.obvirio.epaper.activities.adapter.BaseTaskListAdapter;
import com.obvirio.epaper.activities.adapter.TaskListAdapter;
import com.obvirio.epaper.util.Util;

class SortOnClickListener implements DialogInterface.OnClickListener{
    final ViewLocalPaperActivity activity;
    SortOnClickListener(ViewLocalPaperActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Resources resources = activity.getResources();
        // The labels are read again so the handler can tell which option was picked by its text,
        // not only by its index.
        String[] name = resources.getStringArray(Util.getWrapperResId(activity,"R.array.obvirio_paper_sort_by", R.array.obvirio_paper_sort_by));
        // Index to sort type: 0 gives 1, 1 gives 2, 2 gives 3, and any other index falls back to
        // 1. For example, tapping the second row (which = 1) saves 2.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // 1: 接收时间, 2: 最近阅读时间, 3: 报刊名称
        editor.putInt("sort_by",
                      (which == 0) ? 1 : ((which == 1) ? 2
                                                               : ((which == 2) ? 3 : 1)));
        editor.commit();

        // The adapter is cast to TaskListAdapter in each branch, so the activity must be showing
        // that adapter here.
        BaseTaskListAdapter adapter = activity.getCorrectAdapter();
        // The choice is found by comparing label text. If the label at `which` matches none of the
        // three strings, the preference is still saved but the list is not re-sorted.
        if (name[which].equals(resources.getString(Util.getWrapperResId(activity, 
                                                                        "R.string.obvirio_paper_sort_by_paper_name", R.string.obvirio_paper_sort_by_paper_name)))) {
            ((TaskListAdapter)adapter).sort(3);
            ((TaskListAdapter)adapter).refresh();
        }
        else if (name[which].equals(resources.getString(Util.getWrapperResId(activity,
                                                                             "R.string.obvirio_paper_sort_by_read_time_recently", R.string.obvirio_paper_sort_by_read_time_recently)))) {
            ((TaskListAdapter)adapter).sort(2);
            ((TaskListAdapter)adapter).refresh();
        }
        else if (name[which].equals(resources.getString(Util.getWrapperResId(activity,
                                                                             "R.string.obvirio_paper_sort_by_receive_time", R.string.obvirio_paper_sort_by_receive_time)))) {
            ((TaskListAdapter)adapter).sort(1);
            ((TaskListAdapter)adapter).refresh();
        }
        // The dialog is dismissed after the sort, whatever option was chosen.
        dialog.dismiss();

    }

}
