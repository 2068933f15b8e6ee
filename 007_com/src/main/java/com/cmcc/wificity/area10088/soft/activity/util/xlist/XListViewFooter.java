/*
 * A list footer whose inner content shifts by a bottom margin while the user pulls up, with a hint
 * or loading view chosen by state. XListView drives it: setBottomMargin and getBottomMargin during
 * drags and the return animation, and setState with 0 for normal, 1 for release-ready and 2 for
 * loading. hide and show collapse or restore the content height.
 */
package com.cmcc.wificity.area10088.soft.activity.util.xlist;


import com.cmcc.wificity.area10088.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XListViewFooter extends LinearLayout
{
  private View loadingView;
  private Context context;
  private View footerContent;
  private TextView hintText;

  public XListViewFooter(Context paramContext)
  {
    super(paramContext);
    init(paramContext);
  }

  public XListViewFooter(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init(paramContext);
  }

  private void init(Context paramContext)
  {
    this.context = paramContext;
    // Inflating with a null root drops the layout root's XML layout params, so they are set again
    // at 293 to full width and wrap-content height.
    LinearLayout footerLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
    addView(footerLayout);
    footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    this.footerContent = footerLayout.findViewById(R.id.xlistview_footer_content);
    this.loadingView = footerLayout.findViewById(R.id.xlistview_footer_loading_layout);
    this.hintText = ((TextView)footerLayout.findViewById(R.id.xlistview_footer_hint_textview));
  }

  public final void hide()
  {
    // Collapses the content to height 0. show restores WRAP_CONTENT.
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerContent.getLayoutParams();
    localLayoutParams.height = 0;
    this.footerContent.setLayoutParams(localLayoutParams);
  }

  public final void show()
  {
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerContent.getLayoutParams();
    localLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    this.footerContent.setLayoutParams(localLayoutParams);
  }

  /**
   * Reads the margin back from the content's layout params, so it holds the last value
   * setBottomMargin accepted.
   */
  public int getBottomMargin()
  {
    return ((LinearLayout.LayoutParams)this.footerContent.getLayoutParams()).bottomMargin;
  }

  public void setBottomMargin(int paramInt)
  {
    // A negative value leaves the old margin unchanged. For example, with a margin of 3 a call
    // with -5 keeps 3.
    if (paramInt >= 0)
    {
      LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerContent.getLayoutParams();
      localLayoutParams.bottomMargin = paramInt;
      this.footerContent.setLayoutParams(localLayoutParams);
    }
  }

  /**
   * Both views are hidden first, then one is shown. Any value other than 1 or 2 falls back to the
   * normal hint.
   */
  public void setState(int paramInt)
  {
    this.hintText.setVisibility(View.INVISIBLE);
    this.loadingView.setVisibility(View.INVISIBLE);
    this.hintText.setVisibility(View.INVISIBLE);
    if (paramInt == 1)
    {
      this.hintText.setVisibility(View.VISIBLE);
      this.hintText.setText(R.string.xlistview_footer_hint_ready);
    }
    else if (paramInt == 2)
    {
      this.loadingView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.hintText.setVisibility(View.VISIBLE);
      this.hintText.setText(R.string.xlistview_footer_hint_normal);
    }
  }
}
