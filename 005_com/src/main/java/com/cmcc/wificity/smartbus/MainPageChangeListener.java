/*
 * Keeps the main activity's indicator radio group in step with its ViewPager by checking the
 * button at the selected page's index; the other callbacks do nothing.
 */
package com.cmcc.wificity.smartbus;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * 切页 <br/>
 * 指示按钮跟随切页切换
 * 
 */
final class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
  MainPageChangeListener(NewSmartBusMainActivity activity)
  {
    this.owner = activity;
  }

  public final void onPageScrollStateChanged(int state)
  {
  }

  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  /**
   * Requires one RadioButton child per page, in the same order as the pages.
   */
  public final void onPageSelected(int position)
  {
    ((RadioButton)owner.indicatorGroup.getChildAt(position)).setChecked(true);
  }

  private final NewSmartBusMainActivity owner;
}
