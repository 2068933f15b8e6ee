/*
 * List adapter that shows each ChoiceBean's name and highlights the row whose value equals the
 * string form of tagText's tag, so the selection is kept in that tag and not in the adapter.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ChoiceBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/**
 * 自定义适配器
 */

public final class ChoiceAdapter extends BaseAdapter {

    /**
     * Held by reference, and getCount and getView read it directly.
     */
    private List<ChoiceBean> items ; // 数据集合列表
    private Context context ; // 环境
    private TextView tagText;
    
    /**
     * 构造器
     * @param context 上下文句柄
     * @param list 传递进来的数据集合
     * @param tagText 其 tag 保存当前选中值的文本控件
     */
    public ChoiceAdapter(Context context , List<ChoiceBean> list, TextView tagText) {
        this.context = context;
        this.items = list;
        this.tagText = tagText;
    }
    
    private ChoiceBean getBean(int position) {
        return items.get(position);
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so the text colour is set on both branches to keep a recycled row from
        // carrying an earlier highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_type_item, null);
        }
        TextView tv = (TextView) ViewFinder.find(convertView, R.id.text1);
        ChoiceBean bean = getBean(position);
        tv.setText(bean.name);
        Object tag = tagText.getTag();
        // A null tag means nothing is selected and every row gets the normal colour; otherwise
        // bean.value must equal the tag string exactly.
        if (tag != null && bean.value.equals(tagText.getTag().toString())) {
        	tv.setTextColor(context.getResources().getColor(R.color.color_eb314b));
        } else {
        	tv.setTextColor(context.getResources().getColor(R.color.color_434343));
        }
        return convertView;
    }

}
