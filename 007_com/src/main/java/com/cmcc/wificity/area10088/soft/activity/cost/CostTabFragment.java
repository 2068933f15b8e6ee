/*
 * Builds four fixed tabs, titled from tabTitles and filled with the class at the same index in
 * tabClasses. Only the first two tabs get an actionName argument. Other code can set the static
 * selectedTab. The next onResume switches to that tab and then clears the request. onResume also
 * sets the screen title from the FLAG_TITLE argument.
 */
package com.cmcc.wificity.area10088.soft.activity.cost;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;

@ContentLayout(layout = R.layout.cost_layout)
public class CostTabFragment
  extends BaseFragment
{
  /**
   * Index-aligned with tabClasses, so both arrays need the same length.
   */
  private static final String[] tabTitles = {
		  "4G资费套餐", "4G流量套餐", 
		  "叠加业务", "4G小贴士"};
  /**
   * -1 means no tab has been requested. A request is used once and then reset.
   */
  public static int selectedTab = -1;

  @ViewInject(id=android.R.id.tabhost)
  private FragmentTabHost tabHost;

  private Class<?>[] tabClasses = { CostDetailActivity.class, CostDetailActivity.class, BusinessTabFragment.class, CostSearchActivity.class };
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The tab host is looked up again from contentLayout before setup.
    this.tabHost = ((FragmentTabHost)this.contentLayout.findViewById(android.R.id.tabhost));
    this.tabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);
    for (int i = 0; i < tabTitles.length; i++)
    {
      TabHost.TabSpec localTabSpec = this.tabHost.newTabSpec(String.valueOf(i));
      View localView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_view_text, null);
      TextView localTextView = (TextView)localView.findViewById(R.id.tab_text);
      localTextView.setText(tabTitles[i]);
      // Every tab except the last gets a separator drawable on its right; with 4 tabs, that is
      // tabs 0 to 2. setBounds is required because setCompoundDrawables uses the bounds exactly as
      // set.
      if (i < -1 + tabTitles.length)
      {
        Drawable localDrawable = getResources().getDrawable(R.drawable.line);
        localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
        localTextView.setCompoundDrawables(null, null, localDrawable, null);
      }
      Bundle localBundle = null;
      // Tabs 0 and 1 pass different actionName values. Tabs 2 and 3 get null arguments.
      switch (i)
      {
      case 0:
        localBundle = new Bundle();
        localBundle.putString("actionName", "tariffAction");
        break;
      case 1:
        localBundle = new Bundle();
        localBundle.putString("actionName", "flowAction");
      }
      localTabSpec.setIndicator(localView);
      this.tabHost.addTab(localTabSpec, this.tabClasses[i], localBundle);
    }
  }

  public void onResume()
  {
    super.onResume();
    // Requires arguments that contain FLAG_TITLE.
    ActivityUiUtils.setTitleText(getActivity(), getArguments().getString("FLAG_TITLE"));
    int i = selectedTab;
    if (i != -1)
    {
      this.tabHost.setCurrentTab(i);
      // Reset so later resumes do not force the same tab again.
      selectedTab = -1;
    }
  }
}
