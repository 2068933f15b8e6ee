/*
 * Shows one row per goods attribute, with the attribute's name and a RadioGroup of buttons for its
 * values, rebuilt on every bind. Each button carries as tags everything the shared click listener
 * needs: the value bean, the attribute id and the current list of selected attributes. A button is
 * drawn as selected when any selected attribute holds a value with the same value id.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class GoodsAttrsAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsAttrsBean> attrs;
    private List<GoodsAttrsBean> selectedAttrs;

    private OnClickListener clickListener;

    public GoodsAttrsAdapter(Context context, List<GoodsAttrsBean> attrs, List<GoodsAttrsBean> selectedAttrs,
            OnClickListener clickListener) {
        super();
        this.context = context;
        this.attrs = attrs;
        this.selectedAttrs = selectedAttrs;
        this.clickListener = clickListener;
    }

    private GoodsAttrsBean getBean(int position) {
        return attrs.get(position);
    }

    @Override
    public int getCount() {
        return attrs.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedAttrs(List<GoodsAttrsBean> selectedAttrs) {
        // Buttons built before this call keep the old list in their SELECTED_ATTR_LIST tag until
        // notifyDataSetChanged rebuilds them.
        this.selectedAttrs = selectedAttrs;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_good_attrs_item, null);
        }

        // 属性名称
        TextView item = ViewFinder.findView(view, R.id.goods_attr_item);
        // 属性值
        RadioGroup values = ViewFinder.findView(view, R.id.goods_attr_values);

        GoodsAttrsBean attrBean = getBean(position);

        item.setText(attrBean.getAname());

        List<GoodsAttrsValuesBean> valueBeans = attrBean.getGoodsAttrsValuesListBean();
        // The row may be recycled from another attribute, so its old buttons are removed before
        // this attribute's values are added.
        values.removeAllViews();
        for (int i = 0; i < valueBeans.size(); i++) {
            GoodsAttrsValuesBean vb = valueBeans.get(i);

            RadioButton add = (RadioButton) LayoutInflater.from(context).inflate(R.layout.list_good_attrs_item_value,
                    null);

            add.setText(vb.getValueName());

            // 类型设置为GoodsAttrsValuesBean
            add.setTag(vb);

            add.setTag(R.id.ATTR_ID, attrBean.getAid());

            // The list object itself is stored, so changes made to it through the tag show up in
            // this adapter's next bind.
            add.setTag(R.id.SELECTED_ATTR_LIST, selectedAttrs);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so this is a 5 pixel left gap at any screen density.
            params.setMargins(5, 0, 0, 0);

            add.setLayoutParams(params);

            // 增加点击事件
            add.setOnClickListener(clickListener);

            // The match spans every selected attribute, not just this one: a selected value id
            // "12" under any attribute marks this button. setSelected sets the view's selected
            // state, not the radio button's checked state.
            for (GoodsAttrsBean ab : selectedAttrs) {
                for (GoodsAttrsValuesBean v : ab.getGoodsAttrsValuesListBean()) {
                    if (v.getValueId().equals(vb.getValueId())) {
                        add.setSelected(true);
                    }
                }
            }
            values.addView(add);
        }

        return view;
    }

}
