/*
 * Shows the task rule list: each row has the rule name and an HTML body with the rule's remark
 * and, unless excluded by id, its award. Rows are built once per position and cached, and later
 * calls return the cached row.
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
import com.cmcc.wificity.activity.userinfo.bean.RuleBean;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;
import java.util.WeakHashMap;

public final class RuleAdapter extends ArrayAdapter<RuleBean> {

    private LayoutInflater inflater;
    WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    public RuleAdapter(Context context, List<RuleBean> list) {
        super(context, 0, list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = viewCache.get(position);
        RuleBean item = getItem(position);
        if (view == null) {

            view = inflater.inflate(R.layout.jilitixi_list_renwu_item, null);
            TextView renwuTitle = (TextView) view
                    .findViewById(R.id.renwu_title); // 标题
            TextView renwuContent = (TextView) view
                    .findViewById(R.id.renwu_content); // 内容
            renwuTitle.setText(item.getRuleName());
            String ruleId = item.getRuleId();
            // Any exception here, such as a null rule id or an unparseable award, skips setting
            // the content and leaves the inflated text; the title is already set.
            try {
                StringBuilder sb = new StringBuilder("任务描述：");

                if (StringUtil.isEmpty(item.getRuleRemark())) {
                    sb.append("暂无");
                } else {
                    sb.append(item.getRuleRemark());
                }

                // Rules whose id contains 000018 or 000010, or that have no award value, get no
                // reward line. The award is parsed as a double and truncated, so "12.9" is
                // formatted as 12.
                if (!ruleId.contains("000018") && !ruleId.contains("000010")
                        && !StringUtil.isEmpty(item.getAwardValue())) {
                    sb.append("<BR/>");
                    sb.append("任务奖励：");
                    int intvalue = (int) Double.parseDouble(item.getAwardValue());
                    sb.append(NumberUtils.format(intvalue));
                }
                renwuContent.setText(Html.fromHtml(sb.toString()));
            } catch (Exception e) {
            }
        }

        return view;
    }

}
