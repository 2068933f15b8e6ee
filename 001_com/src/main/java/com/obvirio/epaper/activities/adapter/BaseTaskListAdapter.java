/*
 * Keeps one mixed list of local papers and download tasks and renders its rows for subclasses. The
 * list given to a constructor is stored as is, not copied. updatePaperList replaces every
 * LocalPaperInfo in it with a fresh load from PaperShelfManager, and updateTaskList replaces the
 * DownloadXebPaperTask entries with a given task list; both re-sort using the stored sortType.
 * Methods that read or change the list are synchronized on the adapter. renderPaper and renderTask
 * fill a ViewHolder; renderTask does so through renderIcon and renderProgress, which choose icons,
 * progress style and field visibility from the item's lock and download state.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.core.cache.IThumbnailCacheManager;
import com.obvirio.epaper.core.cache.ThumbnailCacheManagerImpl;
import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.paper.PaperShelfManager;
import com.obvirio.epaper.util.Common;
import com.obvirio.epaper.util.PaperSharePreference;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.widget.CustomProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 纸张及下载任务列表Adapter
 */
public abstract class BaseTaskListAdapter extends BaseAdapter
{
    /**
     * Adapter的上下文
     */
    protected Context context;
    private PaperShelfManager mPaperShelfManager; // 报纸货架操作工具类
    private IThumbnailCacheManager mIThumbnailCacheManager;
    /**
     * One yyyy-MM-dd formatter shared by renderPaper for publish dates and by renderProgress for
     * task creation dates.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    protected PaperSharePreference prefs;
    /**
     * The live list behind getCount, getItem and getTotalList. It stays null if the caller passed
     * null and storage was unavailable when updatePaperList ran.
     */
    protected List<Cache> mList = null;
    // 当前排序方式
    protected int sortType = 1;

    // 是否添加下载过程中的任务
    private boolean isAddDownloadingTask = true;

    /**
     * 默认需要添加下载任务
     */
    public BaseTaskListAdapter(Context context, List<Cache> list)
    {
        this.context = context;
        // This constructor always includes downloading tasks. updatePaperList runs last because it
        // needs mPaperShelfManager to be set.
        isAddDownloadingTask = true;
        this.mList = list;
        mPaperShelfManager = new PaperShelfManager(context);
        mIThumbnailCacheManager = new ThumbnailCacheManagerImpl(context);
        prefs = new PaperSharePreference(context);
        updatePaperList();
    }

    /**
     * 
     * @param context
     *            上下文
     * @param list
     *            任务列表
     * @param isAddTask
     *            是否添加下载过程中的任务
     */
    public BaseTaskListAdapter(Context context, List<Cache> list, boolean isAddTask)
    {
        this.context = context;
        // Passing isAddTask as false makes updateTaskList skip tasks that are currently
        // downloading.
        this.isAddDownloadingTask = isAddTask;
        this.mList = list;
        mPaperShelfManager = new PaperShelfManager(context);
        mIThumbnailCacheManager = new ThumbnailCacheManagerImpl(context);
        prefs = new PaperSharePreference(context);
        updatePaperList();
    }
    
    /**
     * Calls recycleAll on the thumbnail cache but keeps the manager itself, so later renderIcon
     * calls reuse the same instance.
     */
    public void bitmapRecycle()
    {
        if (mIThumbnailCacheManager != null)
        {
        	mIThumbnailCacheManager.recycleAll();
        }
    }

    public synchronized int getCount()
    {
        // A null list and an empty list both report zero rows.
        if (mList != null && !mList.isEmpty())
        {
            return mList.size();
        }
        return 0;
    }
    
    public synchronized List<DownloadTask> getDownloadTaskList()
    {
        List<DownloadTask> downloadTaskList;

        // A new list is built on each call, holding every DownloadTask subtype in the current list
        // order.
        downloadTaskList = new ArrayList<DownloadTask>();

        // A null mList yields an empty list.
        if (mList == null)
        {
            return downloadTaskList;
        }
        for(Cache cache: mList)
        {
            if (cache instanceof DownloadTask)
            {
                downloadTaskList.add((DownloadTask)cache);
            }
        }

        return downloadTaskList;
    }

    public synchronized Object getItem(final int position)
    {
        if (mList == null)
        {
            return null;
        }
        return mList.get(position);
    }

    public synchronized long getItemId(final int position)
    {
        // Ids are plain positions, so they change whenever sort reorders the list.
        return position;
    }

    public synchronized List<Cache> getTotalList()
    {
        // Returns the live list, not a copy. Callers that index it with ListView positions see it
        // change after any update or sort.
        return mList;
    }

    /**
     * 通知列表数据已变化
     */
    public void refresh()
    {
        notifyDataSetChanged();
    }

    /**
     * 显示图标
     * 
     * @param cache
     * @param faceImage
     * @param statusImage
     */
    protected void renderIcon(Cache cache, ImageView faceImage, ImageView statusImage)
    {
        if (null == cache || faceImage == null || statusImage == null)
        {
            return;
        }
        if (cache instanceof LocalPaperInfo)
        {
            LocalPaperInfo paper = (LocalPaperInfo) cache;
            Bitmap bitmap = null;
            if (mIThumbnailCacheManager == null)
            {
            	mIThumbnailCacheManager = new ThumbnailCacheManagerImpl(context);
            }
            bitmap = mIThumbnailCacheManager.get(paper.getThumbnailFilePath());
            // The thumbnail manager is recreated if it is null. When no bitmap is found for the
            // paper's thumbnail path, the default background drawable is shown.
            if (bitmap == null)
            {
                faceImage.setImageResource(Util.getWrapperResId(context, "R.drawable.obvirio_paper_paper_bk", 2130837559));
            }
            else
            {
                faceImage.setImageBitmap(bitmap);
            }
            
            if (paper.isLock())
            {
                statusImage.setImageResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_paper_item_status_lock", 2130837568));
            }
            else
            {
                // Clearing the drawable matters for reused rows, which could otherwise keep an
                // earlier row's lock icon.
                statusImage.setImageDrawable(null);
            }

        }
        else if (cache instanceof DownloadXebPaperTask)
        {
        	// Tasks never show a thumbnail; their face is always the default background.
        	faceImage.setImageResource(Util.getWrapperResId(context, "R.drawable.obvirio_paper_paper_bk", 2130837559));
            
            DownloadXebPaperTask task = (DownloadXebPaperTask) cache;
            // Status icons are tried in order: downloading, waiting, status 5, stopped, locked,
            // and otherwise none. The first matching state wins.
            if (task.isDownloading())
            {
                // 正在下载
                statusImage.setImageResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_paper_item_status_downloading", 2130837566));
            }
            else if (task.isWaiting())
            {
                // 等待下载
                statusImage.setImageResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_paper_item_status_paused", 2130837569));
            }
            else if (task.getStatus() == 5)
            {
                // 下载错误
                statusImage.setImageResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_paper_item_status_error", 2130837567));
            }
            else if (task.isStop())
            {
                // 下载已暂停
                statusImage.setImageResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_paper_item_status_paused", 2130837569));
            }
            else if (task.isLock())
            {
                // 锁定的纸张
                statusImage.setImageResource(Util.getWrapperResId(context,
                        "R.drawable.obvirio_paper_paper_item_status_lock", 2130837568));
            }
            else
            {
                statusImage.setImageDrawable(null);
            }

            // A locked task always ends with the lock icon, whatever the branch above chose. For
            // example, a locked task that is downloading shows the lock icon, not the downloading
            // one.
            if (task.isLock())
            {
                // 锁定的纸张
                statusImage.setImageResource(Util.getWrapperResId(context, "R.drawable.obvirio_paper_paper_item_status_lock", 2130837568));
            }
        }
    }

    /**
     * Render Paper ListItem View
     * 
     * @param paper
     * @param tag
     */
    protected void renderPaper(LocalPaperInfo paper, ViewHolder tag)
    {
        renderIcon(paper, tag.ivFace, tag.statusIcon);
        tag.tvPaperTitle.setText(paper.getPaperTitle());
        String[] subTitles = paper.getSubTitles();
        // Missing subtitles become empty strings, so a one-element array fills only the first
        // line.
        tag.tvSubTitle1.setText(subTitles.length > 0 ? subTitles[0] : "");
        tag.tvSubTitle2.setText(subTitles.length > 1 ? subTitles[1] : "");
        // The byte size is divided by 1024 and shown with a K suffix; renderProgress formats
        // completed tasks the same way.
        tag.tvFileSize.setText(String.valueOf(paper.getFileSize() / 1024) + "K");
        tag.tvDate.setText(sdf.format(new Date(paper.getPubTime())));

        // Every field's visibility is reset, because renderTask and renderProgress hide some of
        // them and the same holder may have shown a task before.
        tag.cpDownloadProgress.setVisibility(View.GONE);
        tag.tvFileSize.setVisibility(View.VISIBLE);
        tag.tvDate.setVisibility(View.VISIBLE);
        tag.tvSubTitle1.setVisibility(View.VISIBLE);
        tag.tvSubTitle2.setVisibility(View.VISIBLE);

    }

    protected void renderProgress(DownloadXebPaperTask task, CustomProgressBar customProgressBar, TextView fileSizeText,
            TextView downloadTimeText)
    {
        if (task == null || customProgressBar == null || fileSizeText == null || downloadTimeText == null)
        {
            return;
        }
		// Progress style is chosen first. Downloading and the fallback case share style 1, a
		// stopped task without an error gets 2, and a task with an error gets 3 even when it is
		// also stopped.
		if (task.isDownloading())
		{
			// 正在下载
			customProgressBar.setCustomProgressStyle(1);
		}
		else
		{
			// 下载停止
			// 下载的错误情况首先要判断
			if (task.isStop() && !task.isError())
			{
				customProgressBar.setCustomProgressStyle(2);
			}
			else if (task.isError())
			{
				customProgressBar.setCustomProgressStyle(3);
			}
			else
			{
				customProgressBar.setCustomProgressStyle(1);
			}
		}
		// Visibility then depends on state. A completed task shows its size and creation date
		// without the bar, a waiting task hides all three, and any other task shows at most the
		// bar.
		if (task.isCompleted())
		{
			// 下载完成
			fileSizeText.setText(String.valueOf(task.getFileSize() / 1024) + "K");

			downloadTimeText.setText(sdf.format(new Date(task.getCreateTaskTime())));

			customProgressBar.setVisibility(View.GONE);

			fileSizeText.setVisibility(View.VISIBLE);

			downloadTimeText.setVisibility(View.VISIBLE);

		}
		else if(task.isWaiting())
		{
			customProgressBar.setVisibility(View.GONE);
			fileSizeText.setVisibility(View.GONE);
			downloadTimeText.setVisibility(View.GONE);

		}
        else
        {
        	long fileSize = task.getFileSize();
        	if (fileSize > 0)
        	{
	            // Percent done is range*100/fileSize; for example, range 256000 of 1024000 gives
	            // 25. A file size of zero or less hides the bar and skips the division.
	            customProgressBar.setProgress((int) (task.getRange() * 100 / task.getFileSize()));
	            customProgressBar.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		customProgressBar.setVisibility(View.GONE);
        	}
            downloadTimeText.setVisibility(View.GONE);
            fileSizeText.setVisibility(View.GONE);
        }
    }

    /**
     * Render Download Task ListItem View
     * 
     * @param task
     * @param tag
     */
    protected void renderTask(DownloadXebPaperTask task, ViewHolder tag)
    {
        // Subtitles are hidden for tasks, and renderPaper makes them visible again when the holder
        // later shows a paper.
        tag.tvSubTitle1.setVisibility(View.GONE);
        tag.tvSubTitle2.setVisibility(View.GONE);
        tag.tvPaperTitle.setText(task.getPaperTitle());
        renderIcon(task, tag.ivFace, tag.statusIcon);
        renderProgress(task, tag.cpDownloadProgress, tag.tvFileSize, tag.tvDate);
    }

    /**
     * 
     * @param type
     */
    public void sort(int type)
    {
        // A null list is left alone and sortType keeps its old value. Otherwise the list is sorted
        // in place with a new comparator, and the type is stored for later updates.
        if (mList != null)
        {
            TaskSortComparator comparator = new TaskSortComparator();
            comparator.setSort(type);
            Collections.sort(mList, comparator);
            sortType = type;
        }
    }

    /**
     * 重新载入本地报纸并排序
     */
    public synchronized void updatePaperList()
    {
        // Nothing changes when external storage is unavailable. This method never notifies the
        // ListView, so callers follow it with refresh.
        if (Common.isExternalStorageAvailable())
        {
            List<LocalPaperInfo> paperList = mPaperShelfManager.loadPaperList();
            if (mList != null && !mList.isEmpty())
            {
                // Every LocalPaperInfo is removed before the fresh load is appended, so repeated
                // calls do not duplicate papers. Tasks keep their places until the sort.
                Iterator<Cache> iterator = mList.iterator();
                while (iterator.hasNext())
                {
                    Cache item = iterator.next();
                    if (item instanceof LocalPaperInfo)
                    {
                        iterator.remove();
                        mList.remove(item);
                    }
                }
            }
            if (mList == null)
            {
                mList = new ArrayList<Cache>();
            }
            mList.addAll(paperList);
            sort(sortType);
        }
    }

    /**
     * 
     * @param list
     * @param isRefresh
     */
    public synchronized void updateTaskList(List<DownloadTask> list, boolean isRefresh)
    {
        // A null task list or unavailable storage changes nothing and only logs a warning.
        if (list != null && Common.isExternalStorageAvailable())
        {
            boolean needsRefresh = false;
            if (mList != null && !mList.isEmpty())
            {
                Iterator<Cache> iterator = mList.iterator();
                while (iterator.hasNext())
                {
                    Cache item = iterator.next();
                    // Only DownloadXebPaperTask entries are removed here; local papers stay in the
                    // list.
                    if (item instanceof DownloadXebPaperTask)
                    {
                        needsRefresh = true;
                        iterator.remove();
                        mList.remove(item);
                    }
                }
            }
            if (mList == null)
            {
                mList = new ArrayList<Cache>();
            }
            // isRefresh为true代表为只保存本地信息
            // When isRefresh is true, tasks are removed but none are added.
            if (!isRefresh) // Default
            {
                // 默认添加
                for (DownloadTask task : list)
                {
                    // With isAddDownloadingTask false, downloading tasks are skipped; for example,
                    // three tasks with one downloading adds two.
                    if (task.isDownloading() && !isAddDownloadingTask)
                    {
                        Log.i("It does not need add downloading task");
                        continue;
                    }
                    needsRefresh = true;
                    mList.add(task);
                }
            }
            // The list is re-sorted even when nothing was removed or added.
            sort(sortType);
            // notifyDataSetChanged fires if at least one task was removed or added.
            if (needsRefresh)
            {
                refresh();
            }
        }
        else
        {
            Log.w("Unexcepted task list");
        }
    }

    /**
     * Row view cache filled by subclasses. cbChoose and btnDownload are not used anywhere in this
     * class.
     */
    static class ViewHolder
    {
        CheckBox cbChoose = null;

        ImageView ivFace = null;

        ImageView statusIcon = null;

        TextView tvPaperTitle = null;

        TextView tvSubTitle1 = null;

        TextView tvSubTitle2 = null;

        TextView tvFileSize = null;

        TextView tvDate = null;

        Button btnDownload = null;

        CustomProgressBar cpDownloadProgress = null;
    }
}
