/*
 * Orders Cache entries for the task list, mixing DownloadXebPaperTask and LocalPaperInfo, by one
 * of three keys chosen with sort. The keys are creation time with newest first, last-read time
 * with most recent first, and paper title ascending. Values are pulled per type, and any other
 * type counts as 0 or an empty title. setSort changes the key for later comparisons on the same
 * instance.
 */
package com.obvirio.epaper.activities.adapter;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;

import java.util.Comparator;

public class TaskSortComparator implements Comparator<Cache>{
    public static final int SORT_BY_RECEIVE_TIME = 1;
    public static final int SORT_BY_READ_TIME = 2;
    public static final int SORT_BY_PAPER_NAME = 3;
    
    /**
     * Defaults to creation time when built with no argument.
     */
    private int sort = SORT_BY_RECEIVE_TIME;
    
    public TaskSortComparator(){}
    
    public TaskSortComparator(int sortType){
        sort = sortType;
    }

    @Override
    public int compare(Cache o1, Cache o2) {
        int ret = 0;
        
        // A null on either side compares as equal, so nulls stay where the sort places them and do
        // not throw.
        if(o1 != null && o2 != null){
            // Descending by creation time: with t1=200 and t2=100 the result is -1, so the newer
            // o1 comes first.
            if(sort == SORT_BY_RECEIVE_TIME){
                long t1 = 0;
                long t2 = 0;
                
                if(o1 instanceof DownloadXebPaperTask){
                    t1 = ((DownloadXebPaperTask)o1).getCreateTaskTime();
                }else if(o1 instanceof LocalPaperInfo){
                    t1 = ((LocalPaperInfo)o1).getCreateTaskTime();
                }
                
                if(o2 instanceof DownloadXebPaperTask){
                    t2 = ((DownloadXebPaperTask)o2).getCreateTaskTime();
                }else if(o2 instanceof LocalPaperInfo){
                    t2 = ((LocalPaperInfo)o2).getCreateTaskTime();
                }
                
                // Explicit comparison instead of returning t2 - t1, whose long difference cannot
                // fit an int return.
                if(t1 < t2){
                    ret = 1;
                }else if(t1 == t2){
                    ret = 0;
                }else{
                    ret = -1;
                }
                
            }else if(sort == SORT_BY_READ_TIME){
                long t1 = 0;
                long t2 = 0;
                
                // Download tasks count as read time 0, so they sort after every paper with a
                // positive last-read time.
                if(o1 instanceof DownloadXebPaperTask){
                    t1 = 0;
                }else if(o1 instanceof LocalPaperInfo){
                    t1 = ((LocalPaperInfo)o1).getLastReadTime();
                }
                
                if(o2 instanceof DownloadXebPaperTask){
                    t2 = 0;
                }else if(o2 instanceof LocalPaperInfo){
                    t2 = ((LocalPaperInfo)o2).getLastReadTime();
                }
                
                if(t1 < t2){
                    ret = 1;
                }else if(t1 == t2){
                    ret = 0;
                }else{
                    ret = -1;
                }
                
            }else if(sort == SORT_BY_PAPER_NAME){
                String title1, title2;
                title1 = "";
                title2 = "";
                if(o1 instanceof DownloadXebPaperTask){
                    title1 = ((DownloadXebPaperTask)o1).getPaperTitle();
                }else if(o1 instanceof LocalPaperInfo){
                    title1 = ((LocalPaperInfo)o1).getPaperTitle();
                }
                
                if(o2 instanceof DownloadXebPaperTask){
                    title2 = ((DownloadXebPaperTask)o2).getPaperTitle();
                }else if(o2 instanceof LocalPaperInfo){
                    title2 = ((LocalPaperInfo)o2).getPaperTitle();
                }
                
                // Null titles become empty, so untitled entries sort before all titled ones.
                if(title1 == null){
                    title1 = "";
                }
                if(title2 == null){
                    title2 = "";
                }
                // String.compareTo is case-sensitive and works by UTF-16 code unit, so "Zeit"
                // sorts before "abc".
                ret = title1.compareTo(title2);
            }else{
                // An unknown sort value makes every pair equal, so the list order is left as a
                // stable sort finds it.
                Log.e("Unexcepted sort type");
            }
        }else{
            Log.w("unexcepted null object while cast the cache object");
        }
        
        return ret;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Not checked against the three constants; any other value falls into the unknown-type branch
     * of compare.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }
}
