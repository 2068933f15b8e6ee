/*
 * Shows one SubCategoryBean per row and picks the row's look from sortOrder. Values 1 to 3 show
 * the mixed layout with a hot, split or new badge, subImg in quotes, and parentId as the store
 * text. Value 4 hides that layout and shows subImg as plain text. Each handled case sets the
 * visibility of all five views, so a recycled row never keeps a badge from its previous item.
 * Views are looked up through ViewFinder on each bind.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.SubCategoryBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/**
 * 分类热门信息项
 */
public final class MixedItemAdapter extends BaseAdapter {

	private Context context;
    private List<SubCategoryBean> items;
    
    public MixedItemAdapter(Context context, List<SubCategoryBean> items) {
        this.context = context;
        this.items = items;
    }
    
    private SubCategoryBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // Requires a non-null list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout's root layout_ attributes are not applied to the
            // inflated row.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mixed_item_table, null);
        }

        SubCategoryBean item;
        LinearLayout mixedTextLayout = (LinearLayout)ViewFinder.findView(convertView, R.id.mixed_text_layout);
        TextView hotIconText = (TextView)ViewFinder.findView(convertView, R.id.hot_icon_text);
        TextView splitIconText = (TextView)ViewFinder.findView(convertView, R.id.split_icon_text);
        TextView newIconText = (TextView)ViewFinder.findView(convertView, R.id.new_icon_text);
        TextView contentText = (TextView)ViewFinder.findView(convertView, R.id.content_text);
        TextView storeText = (TextView)ViewFinder.findView(convertView, R.id.store_text);
        TextView normalText = (TextView)ViewFinder.findView(convertView, R.id.normal_text);
        
        item = getItemAt(position);
        // Any other sortOrder changes nothing, so a recycled row keeps the text and visibilities
        // of the item it last showed.
        switch(item.sortOrder){
	        case 1:
	        	mixedTextLayout.setVisibility(View.VISIBLE);
	        	normalText.setVisibility(View.GONE);
	        	hotIconText.setVisibility(View.VISIBLE);
	        	splitIconText.setVisibility(View.GONE);
	        	newIconText.setVisibility(View.GONE);
	        	// The text is wrapped in literal quote marks: a subImg of sale displays as "sale".
	        	contentText.setText("\"" + item.subImg + "\"");
	        	storeText.setText(item.parentId);
	        	break;
	        case 2:
	        	mixedTextLayout.setVisibility(View.VISIBLE);
	        	normalText.setVisibility(View.GONE);
	        	hotIconText.setVisibility(View.GONE);
	        	splitIconText.setVisibility(View.VISIBLE);
	        	newIconText.setVisibility(View.GONE);
	        	contentText.setText("\"" + item.subImg + "\"");
	        	storeText.setText(item.parentId);
	        	break;
	        case 3:
	        	mixedTextLayout.setVisibility(View.VISIBLE);
	        	normalText.setVisibility(View.GONE);
	        	hotIconText.setVisibility(View.GONE);
	        	splitIconText.setVisibility(View.GONE);
	        	newIconText.setVisibility(View.VISIBLE);
	        	contentText.setText("\"" + item.subImg + "\"");
	        	storeText.setText(item.parentId);
	        	break;
	        case 4:
	        	// Plain mode hides the whole mixed layout and all three badges, leaving only
	        	// normalText visible.
	        	mixedTextLayout.setVisibility(View.GONE);
	        	normalText.setVisibility(View.VISIBLE);
	        	hotIconText.setVisibility(View.GONE);
	        	splitIconText.setVisibility(View.GONE);
	        	newIconText.setVisibility(View.GONE);
	        	// Shown without the quote marks used in cases 1 to 3.
	        	normalText.setText(item.subImg);
	        	break;
        }

        return convertView;
    }

}
