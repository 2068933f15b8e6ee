/*
 * A pull-to-refresh header whose inner container height is set directly to the pulled distance.
 * The container starts at height 0, so the header takes no space until dragged. setState switches
 * among pull (0), release-ready (1) and refreshing (2). It flips the arrow with rotate animations
 * and shows the progress bar only in state 2. Repeated calls with the current state do nothing, so
 * animations run only on real transitions.
 */
package com.cmcc.wificity.area10088.soft.activity.util.xlist;


import com.cmcc.wificity.area10088.R;
import android.view.Gravity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header whose inner container height is the pulled distance. Gravity BOTTOM keeps the
 * content anchored to the bottom edge as it grows.
 */
public class XListViewHeader extends LinearLayout
{
  private LinearLayout container;
  private Animation rotateUpAnim;
  private Animation rotateDownAnim;
  private ProgressBar progressBar;
  private TextView hintText;
  private ImageView arrowImage;
  private final int rotateDuration = 180;
  /**
   * The state last applied by setState; it starts at 0 to match the layout's initial look.
   */
  private int state = 0;
  

  public XListViewHeader(Context paramContext)
  {
    super(paramContext);
    init(paramContext);
  }

  public XListViewHeader(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init(paramContext);
  }

  private void init(Context paramContext)
  {
    // A height of 0 keeps the header collapsed until setVisiableHeight grows it.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
    this.container = ((LinearLayout)LayoutInflater.from(paramContext).inflate(R.layout.xlistview_header, null));
    addView(this.container, localLayoutParams);
    setGravity(Gravity.BOTTOM);
    // These lookups search this view's children, so they must come after addView; before it they
    // would find nothing.
    this.arrowImage = ((ImageView)findViewById(R.id.xlistview_header_arrow));
    this.hintText = ((TextView)findViewById(R.id.xlistview_header_hint_textview));
    this.progressBar = ((ProgressBar)findViewById(R.id.xlistview_header_progressbar));
    // Rotates the arrow about its own centre (RELATIVE_TO_SELF, 0.5): up turns 0 to -180, down
    // turns back. fillAfter keeps the end angle after the 180 ms run.
    this.rotateUpAnim = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.rotateUpAnim.setDuration(this.rotateDuration);
    this.rotateUpAnim.setFillAfter(true);
    this.rotateDownAnim = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.rotateDownAnim.setDuration(this.rotateDuration);
    this.rotateDownAnim.setFillAfter(true);
  }

  /**
   * getHeight is the size from the last layout pass, so right after setVisiableHeight it may still
   * return the old value until the next layout.
   */
  public int getVisiableHeight()
  {
    return this.container.getHeight();
  }

  public void setState(int paramInt)
  {
    // Ignoring a repeat keeps a drag that stays past the threshold from restarting the arrow
    // animation on every move.
    if (paramInt != this.state)
    {
      if (paramInt == 2)
      {
        this.arrowImage.clearAnimation();
        this.arrowImage.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
      }
      else
      {
        this.arrowImage.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
      }
      switch (paramInt)
      {
        case 0:
        {
          // Returning from release-ready rotates the arrow back down. Returning from refreshing
          // clears any leftover animation so the arrow shows at rest.
          if (this.state == 1)
            this.arrowImage.startAnimation(this.rotateDownAnim);
          if (this.state == 2)
            this.arrowImage.clearAnimation();
          this.hintText.setText(R.string.xlistview_header_hint_normal);
          break;
        }
        case 1:
        {
          if (this.state != 1)
          {
            this.arrowImage.clearAnimation();
            this.arrowImage.startAnimation(this.rotateUpAnim);
            this.hintText.setText(R.string.xlistview_header_hint_ready);
          }
          break;
        }
        // The refreshing state only changes the text; arrow and progress bar were already switched
        // above.
        case 2:
          this.hintText.setText(R.string.xlistview_header_hint_loading);
      }
      this.state = paramInt;
    }
  }

  public void setVisiableHeight(int paramInt)
  {
    int i = paramInt;
    // Negative heights clamp to 0: -30 becomes 0, so an overshooting drag or scroller step still
    // gives a valid size.
    if (paramInt < 0)
      i = 0;
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.container.getLayoutParams();
    localLayoutParams.height = i;
    this.container.setLayoutParams(localLayoutParams);
  }
}
