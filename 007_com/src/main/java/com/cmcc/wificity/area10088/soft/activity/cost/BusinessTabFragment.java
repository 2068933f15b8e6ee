/*
 * Builds the business-type tabs. onCreate sets up the tab host with one placeholder tab that holds
 * CostFragment, then requests the list of business types. showTabs replaces all tabs with one
 * BusinessFragment per type and passes each type's code as FLAG_BUSI_TYPE. It only runs while the
 * fragment is resumed. If it is skipped, tabsLoaded stays false, and onResume builds the tabs once
 * busiTypes is set.
 */
package com.cmcc.wificity.area10088.soft.activity.cost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.bean.business.BusinessType;
import com.cmcc.wificity.area10088.soft.manager.BusinessManager;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;

import java.util.List;

@ContentLayout(layout = R.layout.cost_layout)
public class BusinessTabFragment
  extends BaseFragment
{
  /**
   * Static, so all instances share it; every showTabs call overwrites it.
   */
  private static String[] tabNames = null;

  @ViewInject(id = android.R.id.tabhost)
  private FragmentTabHost tabHost;
  List<BusinessType> busiTypes;
  private OnWebLoadListener<ApiResponse<List<BusinessType>>> listener = new TabLoadListener(this);
  /**
   * Reset in onCreate and set only after showTabs has built the tabs, so onResume knows whether a
   * build is still owed.
   */
  private boolean tabsLoaded;

  public final void showTabs(List<BusinessType> types)
  {
    // When not resumed, nothing changes, and onResume builds the tabs later from busiTypes.
    if (isResumed())
    {
      tabNames = new String[types.size()];
      for (int i = 0; i < types.size(); i++)
        tabNames[i] = types.get(i).name;
      // Removes the placeholder tab as well as any earlier type tabs. Example: two types give tabs
      // tagged "0" and "1".
      this.tabHost.clearAllTabs();
      int j = 0;
      while (j < tabNames.length)
      {
        TabHost.TabSpec localTabSpec = this.tabHost.newTabSpec(String.valueOf(j));
        View localView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_view_text, null);
        localView.setBackgroundResource(R.drawable.tab_bg_end);
        ((TextView)localView.findViewById(R.id.tab_text)).setText(tabNames[j]);
        Bundle localBundle = new Bundle();
        // This code is what BusinessFragment reads as its busiType.
        localBundle.putString("FLAG_BUSI_TYPE", types.get(j).code);
        localTabSpec.setIndicator(localView);
        this.tabHost.addTab(localTabSpec, BusinessFragment.class, localBundle);
        j++;
      }
      this.tabsLoaded = true;
    }
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.tabsLoaded = false;
    this.tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
    // A placeholder tab with an empty tag and a blank indicator shows CostFragment until the types
    // arrive.
    TabHost.TabSpec localTabSpec = this.tabHost.newTabSpec("");
    localTabSpec.setIndicator(new View(getActivity()));
    this.tabHost.addTab(localTabSpec, CostFragment.class, null);
    BusinessManager.getInstance().loadBusinessTypes(getActivity(), this.listener);
  }

  public void onPause()
  {
    super.onPause();
  }

  public void onResume()
  {
    super.onResume();
    // Catches up on a showTabs call that was skipped while the fragment was not resumed.
    if ((!this.tabsLoaded) && (this.busiTypes != null))
      showTabs(this.busiTypes);
  }

  public void retryDeal()
  {
    super.retryDeal();
    // Asks for the types again with the same listener as onCreate.
    BusinessManager.getInstance().loadBusinessTypes(getActivity(), this.listener);
  }
}
