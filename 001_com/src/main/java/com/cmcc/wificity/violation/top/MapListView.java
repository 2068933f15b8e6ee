/*
 * Shows the rank list for a place, with a title that setData or setLocName fills and a ListView
 * fed by a RankListAdapter. A no-data layout replaces the list when there is nothing to show. Row
 * taps go through ListItemClickListener to the listener set with setOnMapListViewClickListener.
 */
package com.cmcc.wificity.violation.top;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.rank.RankListItemBean;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;

/**
*<p>
* 列表
*地图上点击某区域的排行列表
*</p>
*/
public final class MapListView extends LinearLayout {

    private String locName = "未知位置";
    private TextView nameText;
    private LinearLayout dataLayout;
    private LinearLayout noDataLayout;
    private Context context;
    private View rootView;
    private ListView listView;
    MapActionListener clickListener;

    public MapListView(Context ctx) {
        super(ctx);
        this.context = ctx;
        rootView = LayoutInflater.from(ctx).inflate(R.layout.violation_topad_map_list_view, null);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.addView(rootView);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        listView = (ListView) rootView.findViewById(R.id.listview);
        dataLayout = (LinearLayout) rootView.findViewById(R.id.layout_data);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.layout_nodata);
    }

    public final void setData(String city, List<RankListItemBean> list) {
        // A blank city leaves the title as it was, for example the address set earlier by
        // setLocName.
        if (!StringUtil.isNullOrWhitespaces(city))
            nameText.setText(city + "");

        // A null or empty list hides the list area and shows the no-data layout; any earlier
        // adapter stays attached but hidden.
        if (list == null || list.size() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            return;
        }

        noDataLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);

        setupView(list);

    }

    public final void setLocName(String location) {
        locName = location;
        // A blank location is stored but does not change the title.
        if (!StringUtil.isNullOrWhitespaces(locName))
            nameText.setText(locName + "");
    }

    public final void setOnMapListViewClickListener(MapActionListener listener) {
        this.clickListener = listener;
    }

    protected final void setupView(List<RankListItemBean> list) {
        // Each call creates a new adapter and click listener, replacing any earlier ones.
        RankListAdapter adapter = new RankListAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }
}
