/*
 * An ArrayAdapter that appends further pages of items as the list scrolls. startLoadMore lets only
 * one load run at a time: LoadMoreManager requests the URL a subclass builds in computeUrl, then
 * passes the reply text, or an empty string, to LoadMoreTask. That task calls the subclass's
 * loadMoreItem off the main thread and, when it finishes, merges the items, refreshes and decides
 * whether more pages remain. These steps share mIsLoadingMore, mHasMoreData and mLoadMoreManager,
 * and an optional ListViewStateListener is told about loading, retry and network state.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.util.List;

public abstract class AbstractAutoLoadAdapter<T> extends ArrayAdapter<T>  {
    public final static String TAG = AbstractAutoLoadAdapter.class.getSimpleName();
    // 默认的每页的数据大小
    public static int APP_COUNT_PER_PAGE = 20;
    private boolean mIsLoadingMore;
    private boolean mHasMoreData = true;

    private LoadMoreManager mLoadMoreManager;

    private ListViewStateListener mListViewStateListener;

    public AbstractAutoLoadAdapter(Context context, List<T> list) {
        super(context, 0, list);
        // A first page shorter than a full page means nothing more is expected: with the default
        // of 20, a 15-item list turns loading off from the start.
        if (list.size() < getAppCountPerPage()) {
            setHasMoreData(false);
        }
    }
    
    public void setHasMoreData(boolean hasMoreData){
        mHasMoreData = hasMoreData;
    }
    
    public boolean hasMoreData(){
        return mHasMoreData;
    }

    public void setListViewStateListener(ListViewStateListener listViewStateListener){
        mListViewStateListener = listViewStateListener;
    }

    public int getAppCountPerPage() {
        return APP_COUNT_PER_PAGE;
    }

    public void setAppCountPerPage(int appCountPerPage) {
        APP_COUNT_PER_PAGE = appCountPerPage;
    }

    /**
     * 显示正在加载的View
     */
    private void showLoadingView() {
        if(mListViewStateListener != null){
            mListViewStateListener.showLoadingView();
        }
    }

    /**
     * 隐藏正在加载的View
     */
    private void hideLoadingView() {
        if(mListViewStateListener != null){
            mListViewStateListener.hideLoadingView();
        }
    }

    /**
     * 显示重新加载的View
     */
    private void showRetryView() {
        if(mListViewStateListener != null){
            mListViewStateListener.showRetryView();
        }
    }

    /**
     * 网络状态改变时，需要的调用的方法
     *
     * @param isOpen
     */
    private void notifyNetworkStateChange(boolean isOpen) {
        if(mListViewStateListener != null){
            mListViewStateListener.onNetworkStateChange(isOpen);
        }
    }

    /**
     * 刷新数据集
     */
    private void refreshAdapter() {
        notifyDataSetChanged();
    }

    /**
     * 开始加载更多数据，由于完成提供一个应用列表的List<T> 中T是泛型
     * 本类定义为抽象类，所以这里加载更多数据还需要靠子类的重载方法loadMoreItem(String url)
     * 由于加载更多数据，首先依赖于上一次加载的结果作为数据起始位置，因此需要提供三个参数作为起始条件判断或界面更新的基础
     * 
     * @param firstItemIndex
     * @param visibleCount
     * @param totalCount
     */
    public void startLoadMore(int firstItemIndex, int visibleCount, int totalCount) {
        // The flag covers the time after execute begins, mHasMoreData stops requests after a short
        // or failed page, and a non-null manager means a request is still out. The flag and the
        // manager are both cleared only in LoadMoreTask's onPostExecute or onCancelled.
        if (!mIsLoadingMore && hasMoreData() && mLoadMoreManager == null ) {
            mLoadMoreManager = new LoadMoreManager(firstItemIndex, visibleCount, totalCount);
            mLoadMoreManager.execute();
        }
    }

    /**
     * 合并加载的更多数据列表，合并前需要做非空判断
     * 
     * @param moreDataList
     */
    private void mergeListData(List<T> moreDataList) {
        if (moreDataList != null) {
            int moreDataSize = moreDataList.size();
            for (int i = 0; i < moreDataSize; i++) {
                add(moreDataList.get(i));
            }
        }
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * 加载更多数据的异步任务，需要重载loadMoreItem
     * 
     */
    private class LoadMoreTask extends AsyncTask<String, Void, List<T>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<T> doInBackground(String... params) {
            // Runs off the main thread, so loadMoreItem must not touch views.
            return loadMoreItem(params[0]);
        }

        @Override
        protected void onCancelled() {
            mIsLoadingMore = false;
            mLoadMoreManager = null;
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(List<T> moreList) {
            // Items are merged before the checks below, so a short final page is still shown.
            hideLoadingView();
            mergeListData(moreList);
            refreshAdapter();
            // 如果请求失败 moreList 会为null
            if (moreList == null) {
            	// A null result turns further loading off, so after a failure scrolling starts
            	// nothing until setHasMoreData(true) is called; the listener gets the retry view
            	// and whether any network is connected.
            	Log.d(TAG , "*****more list is null******");
                boolean hasNetwork = isNetworkAvailable(getContext());
                showRetryView();
                notifyNetworkStateChange(hasNetwork);
                setHasMoreData(false);
            } else if (moreList.size() < getAppCountPerPage()) {
            	Log.d(TAG , "*****more list size less than 10******");
                // Example: with 20 per page, a reply of 12 items ends loading, while exactly 20
                // keeps it on.
                setHasMoreData(false);
            } else {
                setHasMoreData(true);
            }
            mIsLoadingMore = false;
            mLoadMoreManager = null;
        }
    }

    /**
     * Returns true if any network that ConnectivityManager lists reports connected, and false when
     * the service or its list is unavailable.
     */
    public boolean isNetworkAvailable(Context ctx){
        ConnectivityManager cm = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm == null) return false;
        NetworkInfo[] netinfo = cm.getAllNetworkInfo();
        if(netinfo == null) return false;
        boolean isAvailable = false;
        for(int i=0; i<netinfo.length; i++){
            if(netinfo[i].isConnected())   isAvailable = true;
        }
        return isAvailable;

    }
    /**
     * 加载更多数据，由于加载更多依赖上一次加载结果作为起始位置，因此需要指定当前PageIndex
     * 
     * 实现起点：首先在滚动监听器 onScroll 方法中通过判断，传入进行加载更多操作
     * 
     */
    private class LoadMoreManager {

        // 索引第一条数据在整个数据中的位置
        private final int mFitstVisibleItem;
        // 当前屏幕可见的数据
        private final int mVisibleItemCount;
        // 当前列表的数据量
        private final int mTotalItemCount;

        public LoadMoreManager(int fitstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.mFitstVisibleItem = fitstVisibleItem;
            this.mVisibleItemCount = visibleItemCount;
            this.mTotalItemCount = totalItemCount;
        }

        /**
         * 执行异步任务，仅加载更多操作
         */
        public void execute() {
            // The flag is set before the request, so scroll events arriving in the meantime are
            // turned away by startLoadMore.
            mIsLoadingMore = true;
            showLoadingView();
            FinalHttp finalHttp = new FinalHttp();

            // computeUrl receives the current item count, not a page number, so subclasses derive
            // their offset from it.
            finalHttp.get(computeUrl(mTotalItemCount), new AjaxCallBack<Object>() {

                @Override
                public void onFailure(Throwable t, String strMsg) {
                    super.onFailure(t, strMsg);
                    // A failure and a null success both reach LoadMoreTask with an empty string;
                    // if loadMoreItem returns null for it, the retry path runs.
                    if (t != null) {
                        new LoadMoreTask()
                                .execute("");
                    }
                }

                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (t != null) {
                        new LoadMoreTask()
                                .execute(t.toString());
                    } else {
                        new LoadMoreTask()
                                .execute("");
                    }
                }

            });
        }
    }

    /**
     * 加载更多数据是依赖于上次的加载结果，之次抽象本方法，让子类根据自身的具体实现来计算Url
     * 
     * @param pageIndex
     * @return
     */
    public abstract String computeUrl(int pageIndex);

    /**
     * 本方法的主要作用是提供加载更多列表数据能力
     * 因为本类为继承与BaseAdapter中，他要求泛型T所代表的类型不能为其他，他要的泛型T一定是应用列表的数据实体类
     * 因此，如果你需要加载更多数据 直接的解决方法是从给定的字符串 jsonData 中获取更多数据 并返回
     * 
     * @param jsonData
     * @return
     */
    public abstract List<T> loadMoreItem(String jsonData);
}
