/*
 * Shows the business details of one type, read from the FLAG_BUSI_TYPE argument. onCreate first
 * creates the data list and wires the submit button, then requests the details. The load listener
 * turns each BusinessDetail into a table through buildBusinessView. Each table adds its own
 * row-key-to-CheckBox map to data, so data must exist before any load result arrives. retryDeal
 * repeats the same request for the stored type.
 */
package com.cmcc.wificity.area10088.soft.activity.cost;

import android.view.Gravity;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
  /**
   * Set from the FLAG_BUSI_TYPE argument; BusinessTabFragment fills this with a BusinessType code.
   */
  private String busiType;

  @ViewInject(id=R.id.business_content_ll)
  LinearLayout container;
  /**
   * Created when the fragment is constructed and bound to this instance; both load paths reuse it.
   */
  private OnWebLoadListener<ApiResponse<List<BusinessDetail>>> listener = new BusinessLoadListener(this);

  @ViewInject(id=R.id.cost_business_submit)
  private Button submitButton;
  /**
   * One map per table that has rows, in the order the tables are built. Each map's keys are row
   * indexes as strings. It is null until onCreate runs.
   */
  List<Map<String, CheckBox>> data;

  // Builds the table for one business detail; in data rows the first cell is a checkbox.
  static View buildBusinessView(BusinessFragment fragment, BusinessDetail detail, boolean showBottomSeparators)
  {
    // A null detail returns null, so callers must be ready for a missing view.
    if (detail == null)
      return null;
    View localView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.business_table, null);
    // The checkbox map is registered as soon as rows exist, even if columns are missing; in that
    // case the map stays empty and no table rows are added.
    if ((detail.rows != null) && (detail.rows.size() > 0))
    {
      TableLayout localTableLayout = (TableLayout)localView.findViewById(R.id.packages_table);
      HashMap<String, CheckBox> localHashMap = new HashMap<>();
      fragment.data.add(localHashMap);
      if ((detail.columns != null) && (detail.columns.size() > 0))
      {
        // These are parallel arrays: names feed the header row, and keys pick each row's cell
        // values out of its map.
        String[] columnNames = new String[detail.columns.size()];
        String[] columnKeys = new String[detail.columns.size()];
        for (int i = 0; i < detail.columns.size(); i++)
        {
          columnNames[i] = detail.columns.get(i).name;
          columnKeys[i] = detail.columns.get(i).key;
        }
        // The title becomes a single cell spanning all columns. Example: with 3 columns, the title
        // cell has span 3.
        if (DisplayUtils2.isNotEmpty(detail.title))
          localTableLayout.addView(fragment.createTableRow(Color.WHITE, -16742448, -3026479, new String[] { detail.title }, true, null, null, columnNames.length));
        localTableLayout.addView(fragment.createTableRow(Color.WHITE, -16742448, -3026479, columnNames, true, null, null, 1));
        for (int j = 0; j < detail.rows.size(); j++)
        {
          Map<String, String> localMap = detail.rows.get(j);
          String[] cellTexts = new String[columnKeys.length];
          for (int k = 0; k < cellTexts.length; k++)
            cellTexts[k] = localMap.get(columnKeys[k]);
          // The row index becomes the checkbox key; for example, the third row is stored under "2"
          // in this table's map.
          localTableLayout.addView(fragment.createTableRow(-13421773, Color.WHITE, -3026479, cellTexts, false, String.valueOf(j), localHashMap, 1));
        }
      }
    }
    // Remark, notice and tips each make their parent container visible only when the text is
    // non-empty; otherwise the container keeps its visibility from the layout.
    if (DisplayUtils2.isNotEmpty(detail.remark))
    {
      TextView localTextView = (TextView)localView.findViewById(R.id.out_package);
      ((View)localTextView.getParent()).setVisibility(View.VISIBLE);
      localTextView.setText(detail.remark);
    }
    if (DisplayUtils2.isNotEmpty(detail.notice))
    {
      TextView localTextView = (TextView)localView.findViewById(R.id.memo);
      ((View)localTextView.getParent()).setVisibility(View.VISIBLE);
      localTextView.setText(detail.notice);
    }
    if (DisplayUtils2.isNotEmpty(detail.tips))
    {
      TextView localTextView = (TextView)localView.findViewById(R.id.tips);
      ((View)localTextView.getParent()).setVisibility(View.VISIBLE);
      localTextView.setText(detail.tips);
    }
    // The two bottom separators are shown only when the caller asks for them.
    if (showBottomSeparators)
    {
      localView.findViewById(R.id.bottom_sep1).setVisibility(View.VISIBLE);
      localView.findViewById(R.id.bottom_sep2).setVisibility(View.VISIBLE);
    }
    return localView;
  }

  /**
   * isHeader marks a header row. In other rows the first cell is a CheckBox registered in
   * checkBoxes, so checkBoxes must be non-null there. cellColor is the cell background.
   */
  final TableRow createTableRow(int textColor, int cellColor, int rowColor, String[] cellTexts, boolean isHeader, String rowKey, Map<String, CheckBox> checkBoxes, int columnSpan)
  {
    TableRow localTableRow = new TableRow(getActivity());
    localTableRow.setBackgroundColor(-3026479);
    // Each string in cellTexts becomes one cell, in array order.
    for (int j = 0; j < cellTexts.length; j++)
    {
      TextView cell;
      // The first cell of a data row is a disabled CheckBox, so the user cannot toggle it. Its
      // listener receives the same map it is stored in.
      if ((j == 0) && (!isHeader))
      {
        CheckBox localCheckBox = (CheckBox)LayoutInflater.from(getActivity()).inflate(R.layout.business_checkbox, null);
        cell = localCheckBox;
        localCheckBox.setButtonDrawable(R.drawable.business_check);
        localCheckBox.setEnabled(false);
        cell.setTag(rowKey);
        // If a key repeats, the new CheckBox replaces the earlier one in the map.
        checkBoxes.put(rowKey, localCheckBox);
        localCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, checkBoxes));
      }
      else
      {
        cell = new TextView(getActivity());
      }
      cell.setText(cellTexts[j]);
      cell.setTextColor(textColor);
      if ((j == 0) && (!isHeader))
      {
        DisplayUtils2.dipToPx(getActivity(), 4.0F);
        cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      }
      else
      {
        cell.setGravity(Gravity.CENTER);
        int padding = DisplayUtils2.dipToPx(getActivity(), 4.0F);
        cell.setPadding(padding, padding, padding, padding);
      }
      cell.setBackgroundColor(cellColor);
      TableRow.LayoutParams localLayoutParams;
      // A spanning cell fills the row. Other cells have width 0 and weight 1, so the columns share
      // the row width equally.
      if (columnSpan > 1)
        localLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
      else
        localLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
      // A 1px right and bottom gap lets the row's background show between cells as grid lines.
      localLayoutParams.setMargins(0, 0, 1, 1);
      localLayoutParams.weight = 1.0F;
      localLayoutParams.span = columnSpan;
      cell.setLayoutParams(localLayoutParams);
      localTableRow.addView(cell);
    }
    return localTableRow;
  }

  static void handleSubmit(BusinessFragment paramBusinessFragment, Context paramContext)
  {
    // The context is cast to Activity, so it must be an Activity instance.
    ActivityUiUtils.handleBusinessSubmit((Activity)paramContext);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The fragment must be created with arguments; a missing FLAG_BUSI_TYPE leaves busiType null.
    this.busiType = ((String)getArguments().get("FLAG_BUSI_TYPE"));
    // Created before the load request is sent, because building the tables adds to this list.
    this.data = new ArrayList<>();
    this.submitButton.setOnClickListener(new ButtonClickListener(this));
    BusinessManager.getInstance().loadBusinessDetails(getActivity(), this.busiType, this.listener);
  }


  public void retryDeal()
  {
    super.retryDeal();
    // Reloads with the same type and listener as onCreate.
    BusinessManager.getInstance().loadBusinessDetails(getActivity(), this.busiType, this.listener);
  }
}
