/*
 * Shows one region's detail by inflating a layout with a back button, the region name and count,
 * and a container that receives one row per detail entry. bindBean clears old rows and switches
 * between the data and no-data layouts before setupView fills them in. The back button reports
 * through the listener set with setOnMapListViewClickListener.
 */
package com.cmcc.wificity.violation.top;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.rank.RankDetailItemBean;
import com.cmcc.wificity.violation.rank.RankListItemBean;

/**
*<p>
* 详情
*地图上点击某区域名称后的详情数据展示
*</p>
*/
public final class MapDetailView extends LinearLayout {

    private Context context;
    private View rootView;
    private ImageButton backButton;// 返回按钮
    private TextView numText;
    private TextView nameText;
    private LinearLayout dataLayout;
    private LinearLayout noDataLayout;
    private LinearLayout childLayout;

    /**
     * Package-private so BackClickListener can read it; it stays null until a listener is set.
     */
    MapActionListener clickListener;

    public MapDetailView(Context ctx) {
        super(ctx);
        this.context = ctx;
        // The layout is inflated without a parent, so the match-parent params set next are the
        // ones it uses inside this view.
        rootView = LayoutInflater.from(ctx).inflate(R.layout.violation_topad_map_detail_view, null);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        this.addView(rootView);

        backButton = (ImageButton) rootView.findViewById(R.id.btn_back);
        numText = (TextView) rootView.findViewById(R.id.tv_num);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        dataLayout = (LinearLayout) rootView.findViewById(R.id.layout_data);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.layout_nodata);
        childLayout = (LinearLayout) rootView.findViewById(R.id.child);

        backButton.setOnClickListener(new BackClickListener(this));
    }

    public final void bindBean(RankListItemBean bean) {
        // Rows from a previous bean are removed first, so repeated binds do not stack entries.
        if (childLayout != null)
            childLayout.removeAllViews();
        // A bean with an empty but non-null detail list still shows the data layout, only with no
        // rows.
        if (bean != null && bean.getDetailList() != null) {
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            setupView(bean);
        } else {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupView(RankListItemBean bean) {
        if (bean != null) {
            nameText.setText(bean.getSection() + "");
            numText.setText(bean.getCount() + "");
        }

        if (bean == null || bean.getDetailList() == null || bean.getDetailList().size() <= 0) {
            return;
        } else {
            for (int i = 0; i < bean.getDetailList().size(); i++) {
                RankDetailItemBean itemBean = bean.getDetailList().get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.violation_topad_list_child, null);

                TextView childText = (TextView) view.findViewById(R.id.child_text);
                // Each value must parse as a float, and the parsed number is printed back, so 12
                // shows as 12.0% and 7.25 as 7.25%, followed by the entry name.
                childText.setText(Html.fromHtml("<font color='#f06540'>"
                        + Float.parseFloat(itemBean.getValue()) + "%</font>  " + itemBean.getName()));

                childLayout.addView(view);
            }
        }
    }

    public final void setOnMapListViewClickListener(MapActionListener listener) {
        this.clickListener = listener;
    }
}
