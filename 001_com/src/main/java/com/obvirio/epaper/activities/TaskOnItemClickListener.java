/*
 * Opens a finished paper when its row is tapped. The tapped position is shifted past the list
 * header and looked up in the adapter's full list. Rows that are empty, not yet a LocalPaperInfo,
 * or whose file is gone stop early; the last of these shows a toast. Otherwise the paper goes in a
 * Bundle to the magazine or newspaper reader, started for result with request code 3.
 */
package com.obvirio.epaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.activities.adapter.TaskListAdapter;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.file.FileUtil;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.util.ToastUtil;
import com.obvirio.epaper.util.Util;

import java.util.List;

class TaskOnItemClickListener implements AdapterView.OnItemClickListener {
    final ViewLocalPaperActivity activity;
    TaskOnItemClickListener(final ViewLocalPaperActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long arg3) {
        // 列表首项为下拉刷新头
        pos -= 1;
        // Positions are shifted by one because row 0 is the header. Tapping the first paper row
        // (pos 1) reads index 0, and tapping the header gives -1, which is ignored.
        if (pos < 0) {
            return;
        }

        TaskListAdapter adapter = (TaskListAdapter)activity.getCorrectAdapter();
        // getTotalList is indexed with the shifted position, so the adapter list must be in the
        // same order as the rows shown.
        List<Cache> list = adapter.getTotalList();
        Cache cache = list.get(pos);
        if (cache == null) {
            Log.w("the local paper is not exist");
            return;
        }

        // Rows that are still download tasks are not LocalPaperInfo, so they only log a warning
        // and cannot be opened.
        if ((cache instanceof LocalPaperInfo) == false) {
            Log.w("the file is not dowload complete");
            return;
        }
        LocalPaperInfo localPaperInfo = (LocalPaperInfo)cache;
        // 已经被删除，弹出提示
        if (FileUtil
            .isExist(localPaperInfo
                     .getFilePath()) == false) {
            ToastUtil.ToastShort(activity, Util.getWrapperResId(activity,
                                                                "R.string.obvirio_paper_common_paper_file_not_exist", R.string.obvirio_paper_common_paper_file_not_exist));
            return;
        }

        // 阅读
        Intent intent = new Intent();
        // A vType of "1" opens the magazine reader. Any other value, null included, opens the
        // newspaper reader.
        String type = ((LocalPaperInfo)cache).getvType();
        if ("1".equals(type)) {
            // 期刊
            intent.setClass(activity, XebMagazineReaderActivity.class);
        }
        else {
            // 报纸
            intent.setClass(activity, XebPaperReaderActivity.class);
        }
		
        Bundle data = new Bundle();
        data.putSerializable("key_read_paper", localPaperInfo);
        intent.putExtras(data);
        // Request code 3 equals REQUEST_CODE_READ_XEB_PAPER in the activity, so when the reader
        // returns, onActivityResult reloads the list.
        activity.startActivityForResult(intent, 3);
    }

}
