/*
 * Opens an options menu for a long-pressed row. The header offset is removed the same way as for
 * taps. Download tasks get the task menu and all other rows get the paper menu, both built by
 * ViewLocalPaperActivity.
 */
package com.obvirio.epaper.activities;

import android.view.View;
import android.widget.AdapterView;

import com.obvirio.epaper.activities.adapter.TaskListAdapter;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;

import java.util.List;

class TaskOnItemLongClickListener implements AdapterView.OnItemLongClickListener{
    final ViewLocalPaperActivity activity;
    TaskOnItemLongClickListener(final ViewLocalPaperActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long arg3) {

        // Pressing the header gives -1 and returns false, so that long press is not consumed.
        pos -= 1;
        if (pos < 0) {
            return false;
        }

        TaskListAdapter adapter = (TaskListAdapter)activity.getCorrectAdapter();
        List<Cache> list = adapter.getTotalList();
        Cache cache = list.get(pos);

        if (cache instanceof DownloadXebPaperTask) {
            activity.buildTaskOptionMenu((DownloadXebPaperTask)cache);
        }
        else {
            // Any row that is not a DownloadXebPaperTask is cast to LocalPaperInfo. A null row
            // reaches buildPaperOptionMenu, which logs it and returns.
            activity.buildPaperOptionMenu((LocalPaperInfo)cache);
        }
        // Returns true, which reports the long press as consumed.
        return true;
    }
}
