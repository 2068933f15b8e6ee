/*
 * An ArrayAdapter that appends further pages of items to its list on demand. startLoadMore creates
 * a LoadMoreManager, which posts to the subclass's buildUrl with the entity from buildHttpEntity.
 * The reply text goes to a LoadMoreTask that calls loadMoreItem on a background thread, then
 * merges the items, refreshes the list and uses the page size to decide whether more data exists.
 * mIsLoadingMore and mLoadMoreManager are set while a request runs and are cleared when the task
 * finishes or is cancelled, so only one page loads at a time. A ListViewStateListener, if one is
 * set, is told to show or hide its loading and retry views.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.cmcc.wificity.lotteryticket.views.ListViewStateListener;
import com.cylalix.wicity.core.Log;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.util.List;

import org.apache.http.HttpEntity;

/**
 * ListView实现下拉自动刷新的<code>Adapter</code>, 数据加载采用POST请求。
 * <ol>
 * 在Adapter中必须实现下列三个方法：
 * </ol>
 * 
 * <pre>
 * 1.buildUrl: 用来构造链接。
 * 2.buildHttpEntity: 用来构造HTTP参数。
 * 3.loadMoreItem: 用来解析返回逇JSON数据。
 * </pre>
 * 
 * <ol>
 * 以下说明开发者可以操作的方法：
 * </ol>
 * 
 * <pre>
 * 1.hasMoreData: 用来判断是否有下一页的数据加载。
 * 2.isLoadingMore: 用来判断是否正在加载下一页的数据。
 * </pre>
 *
 * @param <T>
 */
public abstract class AbstractAutoLoadPostAdapter<T> extends ArrayAdapter<T> {

    public static final String TAG = AbstractAutoLoadPostAdapter.class.getSimpleName();

    /**
     * 用来标识一页多少个应用数
     */
    public static int APP_COUNT_PER_PAGE = 20;

    private boolean mIsLoadingMore;
    private AbstractAutoLoadPostAdapter<T>.LoadMoreManager mLoadMoreManager;

    private ListViewStateListener mListViewStateListener;

    private boolean mHasMoreData = true;

    /**
     * Copied from APP_COUNT_PER_PAGE when the adapter is built, so a later change to the static
     * value only affects adapters created afterwards.
     */
    private int mAppCountPerPage = APP_COUNT_PER_PAGE;

    /**
     * @param context  上下文对象
     * @param list     List对象，配合Activity中的ListView来实时显示数据。
     *                 <code>Adapter</code>中的所有改变数据的操作，都应该在这个List对象上进行。
     */
    public AbstractAutoLoadPostAdapter(final Context context, List<T> list) {
        super(context, 0, list);

        // A first list shorter than one page is taken to mean nothing more exists. With the
        // default of 20, a list of 15 items turns automatic loading off, while a list of 20 leaves
        // it on.
        if (list.size() < getAppCountPerPage()) {
            setHasMoreData(false);
        }
    }

    /**
     * 如果判断这个Adapter后面没有数据了，可以设置为false，这样下一次滚动的时候可以跳过数据是否更新的操作.
     *
     * @param hasMoreData
     */
    public void setHasMoreData(boolean hasMoreData) {
        // Read by startLoadMore. A false value blocks every further request until it is set back
        // to true, which the retry button in AutoLoadPostListView does.
        mHasMoreData = hasMoreData;
    }

    public boolean hasMoreData() {
        return mHasMoreData;
    }

    /**
     * 添加状态监听器。需要在<code>ListView</code>中使用 <code>ListView#setAdapter(ListAdapter)</code>
     * 方法调用之后，再调用本方法才生效。
     *
     * @param listViewStateListener
     */
    public void setListViewStateListener(ListViewStateListener listViewStateListener) {
        mListViewStateListener = listViewStateListener;
    }

    /**
     * @return 返回分页参数，即一页多少个应用。
     */
    public int getAppCountPerPage() {
        return mAppCountPerPage;
    }

    /**
     * 在Adapter初始化完毕之后，如果在指定时机，需要调用此方法设定自动加载的应用个数。 <strong>请谨慎使用</strong>，此操作不当，可能会引发<strong>“当前页的数据已更新完毕，仍提示可以更新”</strong>。
     *
     * @param appCountPerPage
     */
    public void setAppCountPerPage(int appCountPerPage) {
        // This changes the page size for this adapter instance only.
        mAppCountPerPage = appCountPerPage;
    }

    private void showLoadingView() {
        // Each of these helpers forwards to the listener only when one is set. Without a listener,
        // loading state lives only in the flags.
        if (mListViewStateListener != null) {
            mListViewStateListener.showLoadingView();
        }
    }

    private void hideLoadingView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.hideLoadingView();
        }
    }

    private void showRetryView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showRetryView();
        }
    }

    private void notifyNetworkStateChange(boolean isAvailable) {
        if (mListViewStateListener != null) {
            mListViewStateListener.onNetworkStateChange(isAvailable);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshAdapter() {
        notifyDataSetChanged();
    }

    /**
     * 自动加载下一页数据
     *
     * @param fitstVisibleItem   ListView中第一个可见元素的的索引
     * @param visibleItemCount   ListView当前可见的Item个数
     * @param totalItemCount     ListView中总元素个数
     */
    public void startLoadMore(int fitstVisibleItem, int visibleItemCount, int totalItemCount) {

        // A new load starts only when none is running, the last reply did not end the data, and no
        // manager is still held. The visible-item values are only stored; totalItemCount becomes
        // the start position of the next page, so 40 shown items give buildHttpEntity(40).
        if (!mIsLoadingMore && hasMoreData() && mLoadMoreManager == null) {
            mLoadMoreManager = new LoadMoreManager(fitstVisibleItem, visibleItemCount, totalItemCount);
            mLoadMoreManager.execute();
        }
    }

    private void mergeListData(List<T> moreDataList) {
        if (moreDataList != null) {
            final int moreDataSize = moreDataList.size();
            for (int i = 0; i < moreDataSize; i++) {
                // Items are appended in reply order, and a null list adds nothing.
                this.add(moreDataList.get(i));
            }
        }
    }

    /**
     * NOTE: It is at the very beginning of
     * <code>startLoadMore(int, int, int)</code>,
     * indicating whether it is now loading more data.
     *
     * @see #startLoadMore(int, int, int)
     */
    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    public boolean isNetworkAvailable(Context ctx) {
        boolean isAvailable = false;
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // One connected network is enough for true. A missing ConnectivityManager or missing
            // network info gives false.
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].isConnected())
                        isAvailable = true;
                }
                return isAvailable;
            }
        }
        return isAvailable;
    }

    /**
     * 加载更多数据请求的链接，不需手动调用，加载更多数据时会自动调用。
     *
     * @return
     */
    public abstract String buildUrl();

    /**
     * 构造加载下一页数据时的http参数
     *
     * @param startPos
     * @return
     */
    public abstract HttpEntity buildHttpEntity(int startPos);

    /**
     * 解析服务器返回数据
     *
     * @param json data in json format
     */
    public abstract List<T> loadMoreItem(String json);

    /**
     * Holds the scroll position passed to startLoadMore and sends the request for one page. Of the
     * three values, only mTotalItemCount is used.
     */
    private class LoadMoreManager{
        private final int mFitstVisibleItem;
        private final int mVisibleItemCount;
        private final int mTotalItemCount;


        public LoadMoreManager( int fitstVisibleItem, int visibleItemCount, int totalItemCount) {
            mFitstVisibleItem = fitstVisibleItem;
            mVisibleItemCount = visibleItemCount;
            mTotalItemCount = totalItemCount;
        }

        public void execute() {

            // The flag is set before the request goes out, so scroll events that arrive during the
            // request cannot start a second one.
            mIsLoadingMore = true;
            showLoadingView();

            // 默认以Post方式加载更多数据
            FinalHttp finalHttp = new FinalHttp();
            // The reply is handed to LoadMoreTask in both outcomes. That is either the text of a
            // successful reply or an empty string after a failure, and loadMoreItem then has to
            // parse it.
            finalHttp.post(buildUrl(), buildHttpEntity(mTotalItemCount), null, new AjaxCallBack<Object>() {
                @Override
                public void onFailure(Throwable t, String strMsg) {
                    super.onFailure(t, strMsg);
                    if(t != null){
                       new LoadMoreTask().execute("");
                    }
                }
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (t != null) {
                        // A null success payload is treated like a failure and passed on as an
                        // empty string.
                        new LoadMoreTask().execute(t.toString());
                    } else {
                        new LoadMoreTask().execute("");
                    }
                }
            });
        }
    }


    /**
     * Parses one reply off the main thread and applies the result on it.
     */
    private class LoadMoreTask extends AsyncTask<String, Void, List<T>> {
        protected void onPreExecute() {
        }

        @Override
        protected List<T> doInBackground(String... jsonStr) {
            // loadMoreItem runs on a background thread, so it must not touch views. Only the first
            // string is read.
            return loadMoreItem(jsonStr[0]);
        }

        @Override
        protected void onCancelled() {
            // Clearing both fields lets a later startLoadMore run again after a cancellation.
            mIsLoadingMore = false;
            mLoadMoreManager = null;
            super.onCancelled();
        }

        protected void onPostExecute(List<T> moreList) {
            // onPostExecute runs on the main thread, so the adapter's list can be changed here.
            hideLoadingView();
            mergeListData(moreList);
            refreshAdapter();
            // Example with a page size of 20: 0 items ends loading and, if no network is
            // connected, shows the retry view; 7 items ends loading; 20 items keeps loading on. A
            // null list adds nothing and also keeps loading on.
            if (moreList != null && moreList.size() == 0) {
                Log.d(TAG, "*****more list is null******");
                boolean isNetworkAvailable = isNetworkAvailable(getContext());
                if (!isNetworkAvailable) {
                    showRetryView();
                }
                setHasMoreData(false);

            } else if (moreList != null && moreList.size() < getAppCountPerPage()) {
                Log.d(TAG, "*****more list size less than 10******");
                setHasMoreData(false);
            } else {
                setHasMoreData(true);
            }
            // Both fields are cleared last, after the list and the more-data flag are updated, so
            // the next startLoadMore sees the new state.
            mIsLoadingMore = false;
            mLoadMoreManager = null;
        }
    }

}
