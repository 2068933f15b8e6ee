/*
 * Shows the detail of one tip. Its id comes from the FLAG_ID extra that enterIn puts into the
 * launching Intent. onCreate sets up the window, title bar, buttons and error view, then loads the
 * tip through CostSearchLoader with TipLoadListener. showTipDetail writes a tip's title and
 * content into the two text views. Touches reach the customer service button before normal
 * dispatch. retryDeal reloads the same id, and onResume refreshes the newest comments.
 */
package com.cmcc.wificity.area10088.soft.activity.cost;

import android.view.Window;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.CustomerServiceButton;
import com.cmcc.wificity.area10088.soft.bean.search.TipDetail;
import com.cmcc.wificity.area10088.soft.manager.CostSearchLoader;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

public class TipDetailActivity
  extends BaseActivity
{
  @ViewInject(id=R.id.base_item_cs_btn)
  private CustomerServiceButton customerServiceButton;
  @ViewInject(id=R.id.error_layout)
  private View errorView;
  /**
   * Taken from the launching Intent; it is null if the activity was started without FLAG_ID.
   */
  private String flagId;
  private OnWebLoadListener<ApiResponse<List<TipDetail>>> loadListener = new TipLoadListener(this);
  @ViewInject(id=R.id.price_tip_detail_action_tv)
  TextView titleText;

  @ViewInject(id=R.id.price_tip_detail_content_tv)
  TextView contentText;

  /**
   * Static, taking the activity as a parameter, so the load listener can fill the views.
   */
  static void showTipDetail(TipDetailActivity paramTipDetailActivity, TipDetail paramTipDetail)
  {
    paramTipDetailActivity.titleText.setText(paramTipDetail.title);
    paramTipDetailActivity.contentText.setText(paramTipDetail.content);
  }

  public static void enterIn(BaseFragmentActivity paramBaseFragmentActivity, String tipId)
  {
    Intent localIntent = new Intent(paramBaseFragmentActivity.getActivity(), TipDetailActivity.class);
    localIntent.putExtra("FLAG_ID", tipId);
    paramBaseFragmentActivity.startActivity(localIntent);
  }

  /**
   * If the customer service button handles the event, the method returns false and the event never
   * reaches the rest of the window. On ACTION_DOWN, the touch point is recorded in integer pixels.
   */
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    if (this.customerServiceButton != null)
    {
      if (this.customerServiceButton.handleTouchEvent(paramMotionEvent))
        return false;
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
      {
        int i = (int)paramMotionEvent.getX();
        int j = (int)paramMotionEvent.getY();
        this.customerServiceButton.setTouchPoint(i, j);
      }
    }
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // requestWindowFeature has to be called before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.price_tip_detail);
    // Gives the shared error handling this screen's error view to show when a load fails.
    this.baseErrorDeal.errorView = this.errorView;
    ActivityUiUtils.showBackButton(getActivity(), true);
    ActivityUiUtils.setTitleText(getActivity(), "4G小贴士详情");
    // Binds the layout's dialog buttons on the whole decor view, with a null third argument.
    ActivityUiUtils.bindDialogButtons(this, getWindow().getDecorView(), null);
    this.customerServiceButton.setBaseActivity(this);
    this.flagId = getIntent().getStringExtra("FLAG_ID");
    // Uses the same id and listener that retryDeal reuses.
    CostSearchLoader.getInstance().loadTipDetail(getActivity(), this.flagId, this.loadListener);
  }

  public void onResume()
  {
    super.onResume();
    // Runs on every resume, so the comments are reloaded each time the screen returns to the
    // front.
    ActivityUiUtils.loadNewestComments(this);
  }

  public void retryDeal()
  {
    // Repeats the onCreate request with the stored id.
    CostSearchLoader.getInstance().loadTipDetail(getActivity(), this.flagId, this.loadListener);
  }
}
