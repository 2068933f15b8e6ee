/*
 * A ListView with pull-to-refresh at the top and pull-to-load-more at the bottom. The header's
 * visible height and the footer's bottom margin follow the vertical drag, scaled down by 1.8. On
 * release, onTouchEvent may fire onRefresh or onLoadMore on the XListViewListener. It then
 * animates both views back with one shared Scroller, and computeScroll applies each step to
 * whichever view scrollTarget names. The view is its own scroll listener: it caches totalItemCount
 * for the footer check and forwards events to the listener given through setOnScrollListener.
 */
package com.cmcc.wificity.area10088.soft.activity.util.xlist;


import com.cmcc.wificity.area10088.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener
{
  /**
   * Header height in pixels past which a release starts a refresh. During a refresh, a release
   * snaps the header back to this height.
   */
  int refreshThreshold;
  
  public XListViewHeader header;
  public XListViewFooter footer;
  RelativeLayout headerContent;
  private TextView refreshTimeText;
  private OnScrollListener scrollListener;
  private XListViewListener xListViewListener;
  private Scroller scroller;
  /**
   * -1 means no gesture is being tracked. Any action other than down or move resets it, so the
   * next event seeds a new anchor.
   */
  private float lastTouchY = -1.0F;
  private boolean pullLoadEnabled;
  private boolean pullRefreshEnabled = true;
  private boolean refreshing = false;
  private boolean loading;
  private boolean footerAdded = false;
  /**
   * Cached from onScroll. It counts the header and footer rows, so the last position equals
   * totalItemCount - 1 only when the footer row is on screen.
   */
  private int totalItemCount;
  // 0: the scroller animates the header, 1: it animates the footer
  private int scrollTarget;

  public XListView(Context paramContext)
  {
    super(paramContext);
    init(paramContext);
  }

  public XListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init(paramContext);
  }

  public XListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init(paramContext);
  }

  private void init(Context paramContext)
  {
    this.scroller = new Scroller(paramContext, new DecelerateInterpolator());
    // Calls super because setOnScrollListener is overridden to only store the outer listener. This
    // keeps this view the real listener, so onScroll can cache totalItemCount and forward.
    super.setOnScrollListener(this);
    this.header = new XListViewHeader(paramContext);
    this.headerContent = ((RelativeLayout)this.header.findViewById(R.id.xlistview_header_content));
    this.refreshTimeText = ((TextView)this.header.findViewById(R.id.xlistview_header_time));
    // The header is added here and the footer in setAdapter, so both are in place before any
    // adapter is attached.
    addHeaderView(this.header);
    this.footer = new XListViewFooter(paramContext);
    this.header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
  }

  private void notifyScrollListener()
  {
    if ((this.scrollListener instanceof ScrollListenerProxy));
  }

  /**
   * Does nothing unless a load is running. Afterwards a new pull can arm load-more again.
   */
  public final void stopLoadMore()
  {
    if (this.loading)
    {
      this.loading = false;
      this.footer.setState(0);
    }
  }

  /**
   * Sets loading before calling the listener, so the release check at 190 cannot start a second
   * load while this one runs.
   */
  public final void startLoadMore()
  {
    this.loading = true;
    this.footer.setState(2);
    if (this.xListViewListener != null)
      this.xListViewListener.onLoadMore();
  }

  /**
   * Runs during drawing. While the Scroller is active, its current Y is written into the header
   * height or the footer margin. postInvalidate asks for another frame until the animation ends.
   */
  public void computeScroll()
  {
    if (this.scroller.computeScrollOffset())
    {
      if (this.scrollTarget == 0)
        this.header.setVisiableHeight(this.scroller.getCurrY());
      else
        this.footer.setBottomMargin(this.scroller.getCurrY());
      postInvalidate();
      notifyScrollListener();
    }
    super.computeScroll();
  }

  public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.totalItemCount = totalItemCount;
    if (this.scrollListener != null)
      this.scrollListener.onScroll(paramAbsListView, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (this.scrollListener != null)
      this.scrollListener.onScrollStateChanged(paramAbsListView, paramInt);
  }

  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // Seeds the anchor when no down event was seen, so the first move gives a delta of 0 instead
    // of a jump.
    if (this.lastTouchY == -1.0F)
    {
      this.lastTouchY = paramMotionEvent.getRawY();
    }
    switch(paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN: 
    	this.lastTouchY = paramMotionEvent.getRawY();
        break;
        
      case MotionEvent.ACTION_MOVE:
    	    float deltaY = paramMotionEvent.getRawY() - lastTouchY;
    	    
    	    lastTouchY = paramMotionEvent.getRawY();
    	    
    	// The header takes the drag only when the top row is visible and the header is already
    	// open or the finger moves down. Otherwise normal scrolling applies.
    	if ((getFirstVisiblePosition() == 0) && ((this.header.getVisiableHeight() > 0) || (deltaY > 0.0F)))
    	{
    		// Dividing by 1.8 makes the header trail the finger: a 36 px drag down adds 20 px of
    		// height.
    		this.header.setVisiableHeight(this.header.getVisiableHeight() + (int)(deltaY/1.8F));
          // Skipped while refreshing, so the spinner state 2 is kept while the header is dragged.
          if ((this.pullRefreshEnabled) && (!this.refreshing))
          {
            if (this.header.getVisiableHeight() > this.refreshThreshold)
              this.header.setState(1);
            else
              this.header.setState(0);
          }
          // Keeps the list pinned at the top, so the drag resizes the header instead of scrolling
          // rows.
          setSelection(0);
          notifyScrollListener();
        } else if ((getLastVisiblePosition() == this.totalItemCount - 1) && ((this.footer.getBottomMargin() > 0) || (deltaY < 0.0F)))
        {
          // An upward drag gives a negative deltaY, so -deltaY grows the margin. 90 px up adds 50. A margin
          // above 50 arms load-more.
          int i = this.footer.getBottomMargin() + (int)(-deltaY/1.8F);
          if ((this.pullLoadEnabled) && (!this.loading))
          {
            if (i > 50)
              this.footer.setState(1);
            else 
              this.footer.setState(0);
          }
          // setBottomMargin ignores negative values, so the margin cannot go below 0.
          this.footer.setBottomMargin(i);
        }
        break;

      default:
      { 
    	  // Up, cancel and any other action end the gesture.
    	  this.lastTouchY=-1.0f;
	      if (getFirstVisiblePosition() == 0)
	      {
	        if ((this.pullRefreshEnabled) && (this.header.getVisiableHeight() > this.refreshThreshold))
	        {
	          this.refreshing = true;
	          this.header.setState(2);
	          if (this.xListViewListener != null)
	            this.xListViewListener.onRefresh();
	        }
	        int i = this.header.getVisiableHeight();
	        // Animates only an open header. A refreshing header at or below the threshold is left
	        // where it is. Example with threshold 60: a refreshing header at 150 scrolls by -90 to
	        // 60 over 400 ms; a non-refreshing header at 40 scrolls by -40 to 0.
	        if ((i != 0) && ((!this.refreshing) || (i > this.refreshThreshold)))
	        {
	          int j;
	          if ((this.refreshing) && (i > this.refreshThreshold))
	            j = this.refreshThreshold;
	          else
	            j = 0;
	          this.scrollTarget = 0;
	          this.scroller.startScroll(0, i, 0, j - i, 400);
	          invalidate();
	        }
	      }
	      // Once the footer row is visible, a margin above 50 starts load-more if it is allowed.
	      // The margin then always animates back to 0.
	      if (getLastVisiblePosition() == -1 + this.totalItemCount)
	      {
	        if ((this.pullLoadEnabled) && (!this.loading) && (this.footer.getBottomMargin() > 50))
	          startLoadMore();
	        int k = this.footer.getBottomMargin();
	        if (k > 0)
	        {
	          this.scrollTarget = 1;
	          this.scroller.startScroll(0, k, 0, -k, 400);
	          invalidate();
	        }
	      }
      }
    }
    // The list still handles each event itself, so normal scrolling and item clicks work.
    return super.onTouchEvent(paramMotionEvent);
  }

  public void setAdapter(ListAdapter paramListAdapter)
  {
    // The flag keeps the footer from being added again when setAdapter is called more than once.
    if (!this.footerAdded)
    {
      this.footerAdded = true;
      addFooterView(this.footer);
    }
    super.setAdapter(paramListAdapter);
  }

  public void setOnScrollListener(AbsListView.OnScrollListener paramOnScrollListener)
  {
    // Only stores the outer listener; this view stays registered with the framework and forwards
    // to it.
    this.scrollListener = paramOnScrollListener;
  }

  public void setPullLoadEnable(boolean paramBoolean)
  {
    this.pullLoadEnabled = paramBoolean;
    if (!this.pullLoadEnabled)
    {
      this.footer.hide();
      this.footer.setOnClickListener(null);
    }
    else
    {
      // Enabling clears any running load, so the footer starts again in state 0.
      this.loading = false;
      this.footer.show();
      this.footer.setState(0);
      this.footer.setOnClickListener(new FooterClickListener(this));
    }
  }

  public void setPullRefreshEnable(boolean paramBoolean)
  {
    this.pullRefreshEnabled = paramBoolean;
    if (!this.pullRefreshEnabled)
      this.headerContent.setVisibility(View.INVISIBLE);
    else
      this.headerContent.setVisibility(View.VISIBLE);
  }

  public void setRefreshTime(String paramString)
  {
    this.refreshTimeText.setText(paramString);
  }

  public void setXListViewListener(XListViewListener paramXListViewListener)
  {
    this.xListViewListener = paramXListViewListener;
  }
  
}
