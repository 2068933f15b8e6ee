/*
 * Shows the member level list: each row gets a level image loaded from a URL, the level name and a
 * point range built from the item's minimum and maximum award values. Rows are cached by position,
 * so a position is built once and later calls return the same view.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.EmLevelBean;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;
import java.util.WeakHashMap;

public final class LevelAdapter extends ArrayAdapter<EmLevelBean> {

    private LayoutInflater inflater;
    /**
     * Built rows keyed by position; convertView is ignored.
     */
    WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    public LevelAdapter(Context context, List<EmLevelBean> list) {
        super(context, 0, list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmLevelBean item = getItem(position);
        View view = viewCache.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.jilitixi_list_dengji_item, null);
            TextView dengjiItemTv = (TextView) view
                    .findViewById(R.id.dengji_item_tv); // 等级
            TextView wdContentTv = (TextView) view
                    .findViewById(R.id.dengji_content_tv); // 积分范围
            ((WebImageView) view.findViewById(R.id.imageView1)).setURLAsync(item.getGradeImgPath());
            dengjiItemTv.setText(item.getGradeName());
            String minPoint = item.getAwardValue();
            String maxPoint = item.getaMaxwardValue();

            // 数值无法解析时保留空串
            String minValue = "";
            String maxValue = "";
            // Both values are parsed in one try block: if the minimum fails, neither is set; if
            // only the maximum fails, the minimum is kept. Example: 1000 and 4999 give the two
            // NumberUtils.format results joined by a dash, while an unparseable maximum gives the
            // formatted minimum followed by 以上.
            try {
                int nMinPoint = Integer.parseInt(minPoint);
                minValue = NumberUtils.format(nMinPoint);

                int nMaxPoint = Integer.parseInt(maxPoint);
                maxValue = NumberUtils.format(nMaxPoint);
            } catch (Exception e) {
            }

            if (StringUtil.isEmpty(maxValue)) {
                wdContentTv.setText(Html.fromHtml(minValue + "以上"));
            } else {
                wdContentTv.setText(Html.fromHtml(minValue + "-"
                        + maxValue));
            }
        }
        return view;
    }
}
