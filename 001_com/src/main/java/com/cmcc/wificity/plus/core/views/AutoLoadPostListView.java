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

import com.cylalix.wicity.core.TYUiHelper;

/** 
 * 实现了自动加载数据的ListView 
 * 自动加载的ListView最下面的那项为加载时的进度条 
 * <br />
 * Simple&nbsp;LoadingView and RetryView can be added by: <li> 
 * {@link #addLoadingView(View)} & {@link #addRetryView(View, int)}. <br /> 
 * The retry's layout must contain a button, which will be the retry button. 
 */  
public class AutoLoadPostListView  
extends ListView  
implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener, ListViewStateListener, NetworkStateWatcher{  

  /**
   * Last values reported by onScroll. isScrollToBottom reads them, and they are passed unchanged
   * to startLoadMore.
   */
  int mFitstVisibleItem;  
  int mVisibleItemCount;  
  int mTotalItemCount;  

  AbstractAutoLoadPostAdapter<?> mAdapter;

  private View mLoadingView;

  private View mRetryView;
  
  private NetworkStateWatcher mNetworkStateWatcher;

  public AutoLoadPostListView(Context context) {  
    this(context, null);  
  }  

  public AutoLoadPostListView(Context context, AttributeSet attrs) {  
    this(context, attrs, 0);  
  }  

  public AutoLoadPostListView(Context context, AttributeSet attrs, int defStyle) {  
    super(context, attrs, defStyle);  
    init(context);  
  }  

  private void init(Context context){  
    // The list is its own scroll and selection listener. A later setOnScrollListener call replaces
    // this one and stops loading more on scroll.
    setOnScrollListener(this);
    setOnItemSelectedListener(this);
    setVerticalFadingEdgeEnabled(false);  
    setVerticalScrollBarEnabled(true);
    //默认的LoadingView，可以通过 addLoadingView 更换 
    addLoadingView(new LoadingView(context));
    // The button id is read from the default retry view, so addRetryView can find that button and
    // attach the retry listener.
    RetryView retryView = new RetryView(context);
    addRetryView(retryView, retryView.getRetryBtnId());

    setNetworkStateWatcher(this);
  }  

  // footer 只由 LoadingView 和 RetryView 管理，忽略外部添加
  @Override  
  public void addFooterView(View v) {  
  }  

  /** 
   * Adds a loading view, which appears in the placeholder 
   * at the end of the ListView to indicate that to the user 
   * that new content is being loaded. 
   */
  public void addLoadingView(int view){  
    addLoadingView(LayoutInflater.from(getContext()).inflate(view, null));  
  }  

  /** 
   * Adds a loading view, which appears in the placeholder 
   * at the end of the ListView to indicate that to the user 
   * that new content is being loaded. 
   */
  public void addLoadingView(View loadingView){  
    // This only stores the view. It becomes a footer only in showLoadingView, and hideLoadingView
    // removes only the view stored now.
    mLoadingView = loadingView;  
  }  

  /** 
   * Adds a retry view, which appears in the placeholder 
   * at the end of the ListView when the network is failed. 
   * The retryView must have a button, which id to be set in the retryBtnRes. 
   * */
  public void addRetryView(int view, int retryBtnRes){
    addRetryView(LayoutInflater.from(getContext()).inflate(view, null), retryBtnRes);
  }

  /** 
   * Adds a retry view, which appears in the placeholder 
   * at the end of the ListView when the network is failed. 
   * The retryView must have a button, which id to be set in the retryBtnRes */
  public void addRetryView(View retryView, int retryBtnRes){
    // A null retry view is accepted, and show/hideRetryView then do nothing. If no view has
    // retryBtnRes, the view is still used but clicks do nothing.
    if(retryView != null){
      View btn = retryView.findViewById(retryBtnRes);
      if(btn != null)
        btn.setOnClickListener(mRetryOnClickListener);
    }
    mRetryView = retryView;
  }

  private boolean isScrollToBottom(){  
    // getCount includes a shown footer. Example: first 15, 5 visible, count 20 gives 20 == 20, so
    // the list is at the bottom.
    return mFitstVisibleItem + mVisibleItemCount == getCount();  
  }  

  /** 
   * 隐藏LoadingView 
   */  
  @Override
  public void hideLoadingView(){  
    // At most one footer is ever present, so any footer count above zero triggers a remove
    // attempt.
    if(mLoadingView != null && getFooterViewsCount() > 0)  
      removeFooterView(mLoadingView);  
  }  

  /** 
   * 隐藏RetryView 
   */  
  @Override
  public void hideRetryView(){  
    if(mRetryView != null && getFooterViewsCount() > 0)  
      removeFooterView(mRetryView);  
  }  

  @Override  
  protected void onAttachedToWindow() {  
    super.onAttachedToWindow();  
    AbstractAutoLoadPostAdapter<?> adapter = mAdapter;  
  }  

  @Override  
  protected void onDetachedFromWindow() {  
    super.onDetachedFromWindow();  
    AbstractAutoLoadPostAdapter<?> adapter = mAdapter;  
  }  

  @Override  
  public void onItemSelected(AdapterView<?> adapterView, View view, int position,  
      long id) {  

    AbstractAutoLoadPostAdapter<?> adapter = mAdapter;  
    // The last position includes the footer when one is shown, so selecting the footer also starts
    // a load.
    if (position == getCount() - 1 ) {
      adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);  
    }  
  }
  
  @Override
  public void onNetworkStateChange(boolean isConnect) {
    if(mNetworkStateWatcher != null && mNetworkStateWatcher != this){
      mNetworkStateWatcher.onNetworkStateChange(isConnect);
    }
  }

  @Override  
  public void onNothingSelected(AdapterView<?> arg0) {  

  }  

  @Override  
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,  
      int totalItemCount) {  
    mFitstVisibleItem = firstVisibleItem;  
    mVisibleItemCount = visibleItemCount;  
    mTotalItemCount = totalItemCount;  
  }  

  @Override  
  public void onScrollStateChanged(AbsListView view, int scrollState) {  
    AbstractAutoLoadPostAdapter<?> adapter = mAdapter;  
    if (adapter == null) {  
      return;  
    }  

    // Load only once scrolling settles at the bottom, not on every scroll frame during a fling.
    if ((scrollState == OnScrollListener.SCROLL_STATE_IDLE)) {  
      if (isScrollToBottom()) {  
        adapter.startLoadMore( mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);  
      }  
    }  
  }  

  @Override  
  public void setAdapter(ListAdapter adapter) {  
    // mAdapter must be this adapter type, because scroll and retry handling call startLoadMore on
    // it.
    if(adapter == null)  
      throw new IllegalArgumentException("Adapter must not be null");  
    if (!(adapter instanceof AbstractAutoLoadPostAdapter<?>))  
      throw new IllegalArgumentException("This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");  
    AbstractAutoLoadPostAdapter<?> adap = (AbstractAutoLoadPostAdapter<?>) adapter;  
    
    // 设置适配器前先添加footer，设置之后再移除
    showLoadingView();  
    showRetryView();

    super.setAdapter(adap); 
    hideLoadingView();  
    hideRetryView();  
    // From here the adapter drives the footers through the show/hide methods of this list.
    adap.setListViewStateListener(this);
    mAdapter = adap;  
  }  
  
  public void setNetworkStateWatcher(NetworkStateWatcher networkStateWatcher) {
    mNetworkStateWatcher = networkStateWatcher;
  }

  /** 
   * 显示Loading View 
   */  
  @Override
  public void showLoadingView(){  
    // Only one footer at a time, so the loading view is not added while the retry view is showing.
    // The footer is added as not selectable, and the selection then scrolls to it.
    if(mLoadingView != null && getFooterViewsCount() == 0){  
      addFooterView(mLoadingView, null , false);  
      mLoadingView.setEnabled(false);  
      mLoadingView.setClickable(false);  
      this.setSelection(this.getCount() - 1);  
    }  
  }  
  
  /** 
   * 显示Retry View 
   */  
  @Override
  public void showRetryView(){  
    if(mRetryView != null && getFooterViewsCount() == 0){  
      addFooterView(mRetryView, null , false);  
      setSelection(this.getCount() - 1);  
    }  
  }  
  
  @Override
  public void showRetryView(int index){
  }

  /** 
   * LoadingView 
   * 
   */
  class LoadingView extends LinearLayout{  

    public LoadingView(Context context) {  
      this(context, null);  
    }  

    public LoadingView(Context context, AttributeSet attrs) {  
      super(context, attrs);  
      setOrientation(LinearLayout.VERTICAL);  
      setGravity(Gravity.CENTER);  
      // Small system progress style, so the footer stays short.
      ProgressBar bar = new ProgressBar(context,null, android.R.attr.progressBarStyleSmall);  

      addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));  

      TextView text = new TextView(context);  
      TYUiHelper.styleText(text, "14sp");  
      text.setGravity(Gravity.CENTER);
      text.setText("正在加载...");  
      text.setTextColor(getResources().getColor(android.R.color.black));  
      addView(text);  
    }  
  }
  
  /**
   * RetryView, the layout look as following:<br />
   * --TextMessage--ReLoadButton--
   */
  class RetryView extends LinearLayout{
    private Button retryBtn;
    
    public RetryView(Context context) {  
      this(context, null);  
    }  
    
    public RetryView(Context context, AttributeSet attrs) {  
      super(context, attrs);  
      setOrientation(LinearLayout.HORIZONTAL);  
      TextView text = new TextView(context);  
      LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // Weight 1 lets the message take the free width, which pushes the button to the right end.
      lp.weight = 1f;
      text.setLayoutParams(lp);
      text.setText("连接失败");  
      text.setTextColor(getResources().getColor(android.R.color.black));  
      addView(text);  
      
      retryBtn = new Button(context);
      // A fixed id that getRetryBtnId returns, so addRetryView can look the button up again.
      retryBtn.setId(0x110);
      retryBtn.setText("重试");
      retryBtn.setTextColor(getResources().getColor(android.R.color.black));  
      addView(retryBtn);  
    }
    
    public int getRetryBtnId(){
      return retryBtn.getId();
    }
  }

  private final OnClickListener mRetryOnClickListener = new OnClickListener(){

    @Override
    public void onClick(View v) {
      if(mAdapter != null){
        int vis = v.getVisibility();
        if(vis == View.VISIBLE){
          // The adapter's state listener, which is this list once setAdapter has run, is preferred
          // for switching the footer to the loading view. Without it, the clicked view is just
          // hidden.
          if(mAdapter.mListViewStateListener != null){
            mAdapter.mListViewStateListener.hideRetryView();
            mAdapter.mListViewStateListener.showLoadingView();
          }else{
            v.setVisibility(View.GONE);
          }
          // A failed load cleared hasMoreData, so the retry sets it again. The retry uses the last
          // scroll values cached by onScroll.
          mAdapter.setHasMoreData(true);
          mAdapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);  
        }
      }
    }
    
  };
}
