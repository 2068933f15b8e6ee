package com.cmcc.wificity.area10088.soft.activity.cost;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.bean.business.BusinessDetail;
import com.cmcc.wificity.area10088.soft.manager.BusinessManager;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentLayout(layout = R.layout.price_business)
public class BusinessFragment extends BaseFragment
{
  private String busiType;

  @ViewInject(id=R.id.business_content_ll)
  LinearLayout container;
  private OnWebLoadListener<ApiResponse<List<BusinessDetail>>> listener = new BusinessLoadListener(this);

  @ViewInject(id=R.id.cost_business_submit)
  private Button submitButton;
  List<Map<String, CheckBox>> data;

  // Builds the table for one business detail; in data rows the first cell is a checkbox.
  static View buildBusinessView(BusinessFragment paramBusinessFragment, BusinessDetail paramBusinessDetail, boolean paramBoolean)
  {
    if (paramBusinessDetail == null)
      return null;
    View localView = LayoutInflater.from(paramBusinessFragment.getActivity()).inflate(R.layout.business_table, null);
    if ((paramBusinessDetail.rows != null) && (paramBusinessDetail.rows.size() > 0))
    {
      TableLayout localTableLayout = (TableLayout)localView.findViewById(R.id.packages_table);
      HashMap<String, CheckBox> localHashMap = new HashMap<>();
      paramBusinessFragment.data.add(localHashMap);
      if ((paramBusinessDetail.columns != null) && (paramBusinessDetail.columns.size() > 0))
      {
        String[] columnNames = new String[paramBusinessDetail.columns.size()];
        String[] columnKeys = new String[paramBusinessDetail.columns.size()];
        for (int i = 0; i < paramBusinessDetail.columns.size(); i++)
        {
          columnNames[i] = paramBusinessDetail.columns.get(i).name;
          columnKeys[i] = paramBusinessDetail.columns.get(i).key;
        }
        if (DisplayUtils2.isNotEmpty(paramBusinessDetail.title))
          localTableLayout.addView(paramBusinessFragment.createTableRow(-1, -16742448, -3026479, new String[] { paramBusinessDetail.title }, true, null, null, columnNames.length));
        localTableLayout.addView(paramBusinessFragment.createTableRow(-1, -16742448, -3026479, columnNames, true, null, null, 1));
        for (int j = 0; j < paramBusinessDetail.rows.size(); j++)
        {
          Map<String, String> localMap = paramBusinessDetail.rows.get(j);
          // Cells follow column order; a row without a column's key gives that cell a null text.
          String[] cellTexts = new String[columnKeys.length];
          for (int k = 0; k < cellTexts.length; k++)
            cellTexts[k] = localMap.get(columnKeys[k]);
          // Each data row's checkbox is tagged and keyed by its row index as a string, for example
          // "0", "1".
          localTableLayout.addView(paramBusinessFragment.createTableRow(-13421773, -1, -3026479, cellTexts, false, String.valueOf(j), localHashMap, 1));
        }
      }
    }
    // Remark, notice and tips show their container only when the text is non-empty; otherwise they
    // keep the layout's default visibility.
    if (DisplayUtils2.isNotEmpty(paramBusinessDetail.remark))
    {
      TextView localTextView = (TextView)localView.findViewById(R.id.out_package);
      ((View)localTextView.getParent()).setVisibility(View.VISIBLE);
      localTextView.setText(paramBusinessDetail.remark);
    }
    if (DisplayUtils2.isNotEmpty(paramBusinessDetail.notice))
    {
      TextView localTextView = (TextView)localView.findViewById(R.id.memo);
      ((View)localTextView.getParent()).setVisibility(View.VISIBLE);
      localTextView.setText(paramBusinessDetail.notice);
    }
    if (DisplayUtils2.isNotEmpty(paramBusinessDetail.tips))
    {
      TextView localTextView = (TextView)localView.findViewById(R.id.tips);
      ((View)localTextView.getParent()).setVisibility(View.VISIBLE);
      localTextView.setText(paramBusinessDetail.tips);
    }
    if (paramBoolean)
    {
      localView.findViewById(R.id.bottom_sep1).setVisibility(View.VISIBLE);
      localView.findViewById(R.id.bottom_sep2).setVisibility(View.VISIBLE);
    }
    return localView;
  }

  /**
   * paramBoolean marks a header row. In other rows the first cell is a CheckBox registered in
   * paramMap, so paramMap must be non-null there. paramInt1 is the text color, paramInt2 the cell
   * background, paramInt4 the column span.
   */
  final TableRow createTableRow(int paramInt1, int paramInt2, int paramInt3, String[] paramArrayOfString, boolean paramBoolean, String paramString, Map<String, CheckBox> paramMap, int paramInt4)
  {
    TableRow localTableRow = new TableRow(getActivity());
    localTableRow.setBackgroundColor(-3026479);
    for (int j = 0; j < paramArrayOfString.length; j++)
    {
      TextView localObject;
      if ((j == 0) && (!paramBoolean))
      {
        // A CheckBox is a TextView, so both kinds of cell share the code below. It is disabled, so
        // users cannot toggle it by touch.
        CheckBox localCheckBox = (CheckBox)LayoutInflater.from(getActivity()).inflate(R.layout.business_checkbox, null);
        localObject = localCheckBox;
        localCheckBox.setButtonDrawable(R.drawable.business_check);
        localCheckBox.setEnabled(false);
        localObject.setTag(paramString);
        paramMap.put(paramString, localCheckBox);
        localCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, paramMap));
      }
      else
      {
        localObject = new TextView(getActivity());
      }
      localObject.setText(paramArrayOfString[j]);
      localObject.setTextColor(paramInt1);
      if ((j == 0) && (!paramBoolean))
      {
        DisplayUtils2.dipToPx(getActivity(), 4.0F);
        localObject.setGravity(19);
      }
      else
      {
        localObject.setGravity(17);
        int padding = DisplayUtils2.dipToPx(getActivity(), 4.0F);
        localObject.setPadding(padding, padding, padding, padding);
      }
      localObject.setBackgroundColor(paramInt2);
      TableRow.LayoutParams localLayoutParams;
      // A spanning cell fills the row. Other cells get width 0 and weight 1, so the columns share
      // the width equally.
      if (paramInt4 > 1)
        localLayoutParams = new TableRow.LayoutParams(-1, -1);
      else
        localLayoutParams = new TableRow.LayoutParams(0, -1);
      // The 1px right and bottom gap shows the row background between cells, which draws the grid
      // lines.
      localLayoutParams.setMargins(0, 0, 1, 1);
      localLayoutParams.weight = 1.0F;
      localLayoutParams.span = paramInt4;
      localObject.setLayoutParams(localLayoutParams);
      localTableRow.addView(localObject);
    }
    return localTableRow;
  }

  /**
   * paramContext must be an Activity, because it is cast.
   */
  static void handleSubmit(BusinessFragment paramBusinessFragment, Context paramContext)
  {
    ActivityUiUtils.handleBusinessSubmit((Activity)paramContext);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // FLAG_BUSI_TYPE is the type code that BusinessTabFragment puts in each tab's arguments.
    this.busiType = ((String)getArguments().get("FLAG_BUSI_TYPE"));
    // data must exist before the load starts, because buildBusinessView adds to it.
    this.data = new ArrayList<>();
    this.submitButton.setOnClickListener(new ButtonClickListener(this));
    BusinessManager.getInstance().loadBusinessDetails(getActivity(), this.busiType, this.listener);
  }


  public void retryDeal()
  {
    super.retryDeal();
    BusinessManager.getInstance().loadBusinessDetails(getActivity(), this.busiType, this.listener);
  }
}
