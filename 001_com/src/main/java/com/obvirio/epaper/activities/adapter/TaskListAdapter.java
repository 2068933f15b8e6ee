/*
 * Lists two kinds of Cache entries in one ListView: DownloadXebPaperTask rows for downloads in
 * progress and LocalPaperInfo rows for stored papers. addFilter narrows the shown list by a text
 * match on titles, and clearFilter restores it from a saved copy. getView binds each row through a
 * ViewHolder. Task rows get a start/pause button that reports toggles to an
 * IDownloadStatusListener. Paper rows get a background chosen by read state. refresh defers to the
 * base adapter and then asks the IUpdateBadge to update.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.core.IDownloadStatusListener;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.IUpdateBadge;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends BaseTaskListAdapter {
    /**
     * Taken from mList on the first addFilter call and kept from then on. Each filter therefore
     * searches this full list, so filtering for "Times" and then for "Post" does not narrow the
     * first result.
     */
    private List<Cache> mListBak = null;
    private IUpdateBadge mIUpdateBadge;
    IDownloadStatusListener statusListener;
    /**
     * Without badge updater or listener: refresh skips the badge update, and button clicks only
     * flip the button text.
     */
    public TaskListAdapter(Context context, List<Cache> list){
        super(context, list);
    }
    
    public TaskListAdapter(Context context, List<Cache> list, IUpdateBadge mup, IDownloadStatusListener dsl){
        super(context, list);
        this.mIUpdateBadge = mup;
        statusListener = dsl;
    }

    public void addFilter(String filterWord){
        if(mListBak == null){
            mListBak = mList; 
        }
        
        // A null or empty word restores the full saved list instead of matching everything by
        // substring.
        if(filterWord == null || filterWord.equals("")){
            
            mList = mListBak;
            
            return;
        }
        
        // Builds a fresh list so the saved full list is never changed by filtering.
        mList = new ArrayList<Cache>();
        
        for(Cache i : mListBak){
            if(i instanceof DownloadXebPaperTask){
                DownloadXebPaperTask downloadXebPaperTask = (DownloadXebPaperTask)i;
                // String.contains is case-sensitive, so "times" does not match "Times".
                if(downloadXebPaperTask.getPaperTitle().contains(filterWord)){
                    mList.add(downloadXebPaperTask);
                }
            }else if(i instanceof LocalPaperInfo){
                LocalPaperInfo localPaperInfo = (LocalPaperInfo)i;
                if(localPaperInfo.getPaperTitle().contains(filterWord)){
                    mList.add(localPaperInfo);
                }else if(localPaperInfo.getSubTitles().length > 0){
                    String[] subTitles = localPaperInfo.getSubTitles();
                    for(String subTitle : subTitles){
                        if(subTitle.contains(filterWord)){
                            mList.add(localPaperInfo);
                            break;
                        }
                    }
                }
            }else{
                // Entries of any other Cache type are left out of the filtered list.
                Log.w("unexcepted object");
            }
        }
    }

    public void clearFilter() {
        if(mListBak != null){
            mList = mListBak;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A position past the end of the list gets a null row instead of an exception.
        if (mList != null && !mList.isEmpty()&&mList.size()>position){
            ViewHolder holder = null;
            // Lookups are done once per inflated row and kept in the holder set as the view tag,
            // so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater
                        .from(context)
                        .inflate(
                                Util
                                        .getWrapperResId(
                                                context,
                                                "R.layout.obvirio_paper_list_item_task",
                                                R.layout.obvirio_paper_list_item_task),
                                parent, false);

                holder = new ViewHolder();

                holder.ivFace = (ImageView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_img",
                                R.id.list_item_task_img));

                holder.statusIcon = (ImageView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_status_icon",
                                R.id.list_item_status_icon));

                holder.tvPaperTitle = (TextView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_tittle",
                                R.id.list_item_task_tittle));
                
                holder.cpDownloadProgress = (CustomProgressBar) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_progress",
                                R.id.list_item_task_progress));

                holder.tvFileSize = (TextView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_filesize",
                                R.id.list_item_task_filesize));

                holder.tvDate = (TextView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_date",
                                R.id.list_item_task_date));

                holder.tvSubTitle1 = (TextView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_content0",
                                R.id.list_item_task_content0));

                holder.tvSubTitle2 = (TextView) convertView
                        .findViewById(Util.getWrapperResId(context,
                                "R.id.list_item_task_content1",
                                R.id.list_item_task_content1));
                holder.btnDownload = (Button) convertView
                        .findViewById(Util.getWrapperResId(context,
                                        "R.id.list_item_task_btn_download",
                                        R.id.list_item_task_btn_download));
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            Object obj = mList.get(position);
            if(obj instanceof DownloadXebPaperTask){
                final DownloadXebPaperTask task = (DownloadXebPaperTask)obj;
                // Set explicitly because a recycled row may come from a paper row, where the
                // button was hidden.
                holder.btnDownload.setVisibility(View.VISIBLE);
                if(task.isDownloading()){
                    holder.btnDownload.setText(Util.getWrapperResId(
                            context, "R.string.obvirio_paper_task_pause", R.string.obvirio_paper_task_pause));
                }else{
                    holder.btnDownload.setText(Util.getWrapperResId(
                            context, "R.string.obvirio_paper_task_start", R.string.obvirio_paper_task_start));
                }
                // The listener is replaced on every bind so it refers to the task now shown in
                // this row, not the row's earlier item.
                holder.btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isPause;
                        Button btn = (Button)v;
                        Log.d("btn onClick----> " + btn.getText());
                        // The toggle is decided by the button's current text. Showing "start"
                        // means the task is resumed (isPause false) and the label becomes "pause";
                        // any other text pauses it and the label becomes "start".
                        if(btn.getText().equals(
                                context.getResources().getString(
                                        Util.getWrapperResId(
                                        context, "R.string.obvirio_paper_task_start", R.string.obvirio_paper_task_start)))){
                            isPause = false;
                            btn.setText(Util.getWrapperResId(
                                    context, "R.string.obvirio_paper_task_pause", R.string.obvirio_paper_task_pause));
                        }else{
                            isPause = true;
                            btn.setText(Util.getWrapperResId(
                                    context, "R.string.obvirio_paper_task_start", R.string.obvirio_paper_task_start));
                        }
                        // The label is flipped before the listener runs, and without a listener
                        // the click changes only the label.
                        if(statusListener != null) statusListener.onDownloadStatusChanged(task, isPause);
                        
                    }
                });
                
                // Every task row gets the read-style background.
                convertView.setBackgroundResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_list_item_readed_selector", 
                        R.drawable.obvirio_paper_list_item_readed_selector));
                renderTask((DownloadXebPaperTask)obj, holder);
            }else if(obj instanceof LocalPaperInfo){
                holder.btnDownload.setVisibility(View.GONE);
                LocalPaperInfo localPaperInfo = (LocalPaperInfo)obj;
                // The paper whose message id matches the last-read paper in prefs gets its own
                // highlight; this needs prefs to be set.
                if(localPaperInfo.isRead() && prefs != null
                        && localPaperInfo.getMsgId().equals(prefs.getLastReadPaper())){
                    convertView.setBackgroundResource(Util.getWrapperResId(context,
                            "R.drawable.obvirio_paper_list_item_last_read_selector", 
                            R.drawable.obvirio_paper_list_item_last_read_selector));
                }else if(localPaperInfo.isRead()){
                    convertView.setBackgroundResource(Util.getWrapperResId(context,
                            "R.drawable.obvirio_paper_list_item_readed_selector", 
                            R.drawable.obvirio_paper_list_item_readed_selector));
                    
                }else if(localPaperInfo.getLastReadTime()==0){
                    convertView.setBackgroundResource(Util.getWrapperResId(context,
                            "R.drawable.obvirio_paper_list_item_selector", 
                            R.drawable.obvirio_paper_list_item_selector));
                }
                
                renderPaper((LocalPaperInfo)obj, holder);
            }
        }else{
            // Returning null here ties in with the bounds check above.
            convertView = null;
        }
        return convertView;
    }
    
    @Override
    public void refresh(){
        super.refresh();
        if (mIUpdateBadge != null){
            mIUpdateBadge.updateBadge();
        }
    }
}
