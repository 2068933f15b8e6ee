/*
 * Lists CategoryTreeBean names as filter options and colours the one that is currently chosen. The
 * chosen value is read from the tag of the TextView given to the constructor, so whatever sets
 * that tag decides the highlight on the next bind.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.CategoryTreeBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class FilterItemAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryTreeBean> items;
    /**
     * Its tag holds the selected value; a null tag leaves every row unselected.
     */
    private TextView selectedText;

    public FilterItemAdapter(Context context, List<CategoryTreeBean> items, TextView selectedText) {
        this.context = context;
        this.items = items;
        this.selectedText = selectedText;
    }

    private CategoryTreeBean getBean(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_filter_item, null);
        }
        TextView name = ViewFinder.findView(view, R.id.item_name);

        CategoryTreeBean data = getBean(position);
        name.setText(data.name);

        // The tag is compared through toString with the item's value, which must not be null. An
        // item with value "3" is highlighted when the tag is the String "3" or the Integer 3.
        if (selectedText.getTag() != null && data.value.equals(selectedText.getTag().toString())) {
            name.setTextColor(context.getResources().getColor(R.color.filter_selected_config));
        } else {
            name.setTextColor(context.getResources().getColor(R.color.filter_not_select_config));
        }

        return view;
    }

}
