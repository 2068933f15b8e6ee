/*
 * Array adapter for the shop type dialog that ticks the entry equal to the shop type view's
 * current text.
 */
package com.obvalin.wifipre.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

final class ShopTypeAdapter extends ArrayAdapter<String> {
    final AdvancedSearchFragment fragment;

    ShopTypeAdapter(AdvancedSearchFragment fragment, Context context, int textViewResourceId, String[] objects) {
        // The layout argument is ignored; simple_spinner_dropdown_item's root is the
        // CheckedTextView that getView casts to.
        super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView checkedItem = (CheckedTextView) super.getView(position, convertView, parent);
        // Both branches are needed because recycled rows keep their old checked state;
        // TextUtils.equals also accepts nulls.
        if (TextUtils.equals(getItem(position), fragment.shopTypeView.getText().toString())) {
            checkedItem.setChecked(true);
        }
        else {
            checkedItem.setChecked(false);
        }

        return checkedItem;
    }

}
