/*
 * A ListView that works only with an AbstractAutoLoadPostAdapter and asks it for the next page
 * when the user reaches the end. onScroll records the latest position. That position goes to the
 * adapter's startLoadMore in three cases: scrolling stops at the last row, the last row is
 * selected, or the retry button is clicked. The view registers itself as the adapter's
 * ListViewStateListener and shows the loading view or the retry view as a list footer. The show
 * methods add a footer only when none is present, so at most one of the two appears at a time.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.lotteryticket.views.ListViewStateListener;
import com.cmcc.wificity.lotteryticket.views.NetworkStateWatcher;
import com.cylalix.wicity.core.TYUiHelper;

/**
 * 用来实现下拉自动刷新的<b>AUTO LOAD</b>的ListView，请搭配使用<code>AbstractAutoLoadPostAdapter</code>。
 */

public class AutoLoadPostListView extends ListView
        implements AbsListView.OnScrollListener,AdapterView.OnItemSelectedListener,
        ListViewStateListener,
        NetworkStateWatcher {

    private View mLoadingView;
    private View mRetryView;

    private AbstractAutoLoadPostAdapter<?> mAdapter;
    private NetworkStateWatcher mNetworkStateWatcher;

    /**
     * The latest values from onScroll, reused by every startLoadMore call this view makes.
     */
    private int mFitstVisibleItem;
    private int mVisibleItemCount;
    private int mTotalItemCount;

    private final View.OnClickListener mRetryOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AbstractAutoLoadPostAdapter<?> adapter = mAdapter;
            if (null != adapter) {
                // Paging must be reopened here, because the adapter turns it off after an empty
                // reply and startLoadMore would otherwise do nothing.
                adapter.setHasMoreData(true);
                // The retry footer has to be gone before startLoadMore, because showLoadingView
                // only adds its footer when no footer is present.
                hideRetryView();
                adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
            }
        }
    };


    public AutoLoadPostListView(Context context) {
        this(context, null);
    }

    public AutoLoadPostListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadPostListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOnScrollListener(this);
        setOnItemSelectedListener(this);
        setVerticalFadingEdgeEnabled(false);
        setVerticalScrollBarEnabled(true);

        // 先加载加载布局
        LoadingView loadingView = new LoadingView(context);
        // The default loading and retry views are built in code. The addLoadingView and
        // addRetryView overloads can replace them later.
        addLoadingView(loadingView);

        RetryView retryView = new RetryView(context);
        // Binds the retry listener to the button found by its id inside the default retry view.
        addRetryView(retryView, retryView.getRetryBtnId());

        // 再设置网络状态监听

        setNetworkStateWatcher(this);
    }

    public void setNetworkStateWatcher(NetworkStateWatcher networkStateWatcher) {
        this.mNetworkStateWatcher = networkStateWatcher;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AbstractAutoLoadPostAdapter<?> adapter = mAdapter;
        if (null != adapter){
            // Only the change to idle is acted on, so a load is requested once per stop rather
            // than on every scroll frame.
            switch (scrollState){
                case SCROLL_STATE_IDLE:
                    if (isScrollToBottom()){
                        adapter.startLoadMore(mFitstVisibleItem,mVisibleItemCount, mTotalItemCount);
                    }
                default:
            }
        }
    }

    private boolean isScrollToBottom() {
        // Example: a first visible index of 15 plus 5 visible rows equals a count of 20, so the
        // end is reached. getCount includes any footer row that is currently added.
        return (mFitstVisibleItem + mVisibleItemCount == getCount());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFitstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        mTotalItemCount = totalItemCount;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AbstractAutoLoadPostAdapter<?> adapter = mAdapter;
        // Selecting the last row, for example with keys, also requests the next page. This relies
        // on setAdapter having already stored mAdapter.
        final int count = getCount();
        // 选中最后一条时分页加载更多
        if (position == count - 1) {
            adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void setAdapter(ListAdapter adapter) {

        // A null adapter or any other adapter type is refused with IllegalArgumentException,
        // because paging depends on the abstract adapter's methods.
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter must not be null");
        }

        if (!(adapter instanceof AbstractAutoLoadPostAdapter)) {
            throw new IllegalArgumentException(
                    "This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");
        }

        final AbstractAutoLoadPostAdapter<?> autoLoadAdapter = (AbstractAutoLoadPostAdapter<?>) adapter;
        // A footer is added before super.setAdapter so that ListView wraps the adapter for footer
        // rows; older platform versions allow addFooterView after setAdapter only when that
        // wrapping already exists. Trace: showLoadingView adds the loading footer, so
        // showRetryView sees one footer and adds nothing. After setAdapter, the loading footer is
        // removed and hideRetryView finds no footer.
        showLoadingView();
        showRetryView();
        super.setAdapter(autoLoadAdapter);
        hideLoadingView();
        hideRetryView();
        // The listener is set only after super.setAdapter, matching the adapter's note that it
        // takes effect once the view has its adapter.
        autoLoadAdapter.setListViewStateListener(this);

        mAdapter = autoLoadAdapter;
    }

    /**
     * 设置加载中的界面
     *
     * @param viewId
     */
    public void addLoadingView(int viewId) {
        // The layout is inflated with no parent and replaces the current loading view.
        View loadingView = LayoutInflater.from(getContext()).inflate(viewId, null);
        addLoadingView(loadingView);
    }

    /**
     * 设置重试界面
     *
     * @param viewId
     * @param onClickId View中响应点击事件的控件ID
     */
    public void addRetryView(int viewId, int onClickId) {
        View retryView = LayoutInflater.from(getContext()).inflate(viewId, null);
        addRetryView(retryView, onClickId);
    }

    /**
     * 设置加载中界面
     *
     * @param loadingView
     */
    public void addLoadingView(View loadingView) {
        this.mLoadingView = loadingView;
    }

    /**
     * 设置重试界面购
     *
     * @param retryView
     * @param onClickId View中响应点击事件的控件ID
     */
    public void addRetryView(View retryView, int onClickId) {

        // 添加重试事件监听
        if (retryView != null) {
            // If the layout has no view with onClickId, the retry view is kept but gets no click
            // handler.
            View onClickView = retryView.findViewById(onClickId);
            if (onClickView != null) {
                onClickView.setOnClickListener(mRetryOnClickListener);
            }
        }
        this.mRetryView = retryView;
    }

    /**
     * 此方法不做任何操作，请使用addLoadingView(View loadingView)。
     *
     * @param v
     */
    @Override
    public void addFooterView(View v) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AbstractAutoLoadPostAdapter<?>  adapter = mAdapter;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AbstractAutoLoadPostAdapter<?>  adapter = mAdapter;
    }

    /**
     * 隐藏加载中视图
     */
    @Override
    public void hideLoadingView() {
        // The footer-count check skips the remove call when no footer exists. Removing a view that
        // is not the current footer changes nothing.
        if (mLoadingView != null && getFooterViewsCount() > 0) {
            removeFooterView(mLoadingView);
        }
    }

    /**
     * 显示加载中视图
     */
    @Override
    public void showLoadingView() {
        // Adds the loading row only when no footer exists and makes it unselectable. Selecting the
        // last row then scrolls it into sight.
        if (mLoadingView != null && getFooterViewsCount() == 0) {
            addFooterView(mLoadingView, null, false);
            mLoadingView.setEnabled(false);
            mLoadingView.setClickable(false);
            setSelection(getCount() - 1);
        }
    }

    /**
     * 隐藏加载失败，重试视图
     */
    @Override
    public void hideRetryView() {
        if (mRetryView != null && getFooterViewsCount() > 0) {
            removeFooterView(mRetryView);
        }
    }

    /**
     * 显示加载失败, 重试视图
     */
    @Override
    public void showRetryView() {
        // Works the same way for the retry row, so while the loading footer is shown this call
        // adds nothing.
        if (mRetryView != null && getFooterViewsCount() == 0) {
            addFooterView(mRetryView, null, false);
            setSelection(getCount() - 1);
        }
    }

    /**
     * 网络状态改变
     * @param isAvailable true 可用
     */
    @Override
    public void onNetworkStateChange(boolean isAvailable) {
        // The comparison with this keeps the call from coming back to this same method.
        if (mNetworkStateWatcher != null && mNetworkStateWatcher != this) {
            mNetworkStateWatcher.onNetworkStateChange(isAvailable);
        }
    }

    /**
     * 显示重试界面
     *
     * @param count
     *         记录已经重试的次数
     */
    @Override
    public void showRetryView(int count) {

    }
    
    /**
     * A centred column with a small progress bar above a "正在加载..." label in 14sp black text.
     */
    class LoadingView extends LinearLayout{
        public LoadingView(Context context) {
            this(context,null);
        }

        public LoadingView(Context context, AttributeSet attrs) {
            super(context, attrs);

            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);

            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(progressBar, params);

            TextView textView = new TextView(context);
            TYUiHelper.styleText(textView, "14sp");
            textView.setGravity(Gravity.CENTER);
            textView.setText("正在加载...");
            textView.setTextColor(getResources().getColor(android.R.color.black));
            addView(textView);
        }
    }

    /**
     * A row in which the weighted "连接失败" label fills the width and a "重试" button sits at the end.
     */
    class RetryView extends LinearLayout{

        private Button retryBtn;

        public RetryView(Context context) {
            this(context,null);
        }

        public RetryView(Context context, AttributeSet attrs) {
            super(context, attrs);

            setOrientation(HORIZONTAL);

            TextView textView = new TextView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            textView.setLayoutParams(params);
            textView.setText("连接失败");
            textView.setTextColor(getResources().getColor(android.R.color.black));
            addView(textView);

            retryBtn = new Button(context);
            retryBtn.setId(0x110);
            retryBtn.setText("重试");
            retryBtn.setTextColor(getResources().getColor(android.R.color.black));
            addView(retryBtn);
        }

        public int getRetryBtnId(){
            // init passes this id to addRetryView, which finds the button by it and attaches the
            // retry listener.
            return retryBtn.getId();
        }

    }
}
