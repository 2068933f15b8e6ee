/*
 * Opens the category list screen for a tapped category row, passing that category's id and name as
 * the "formid" and "formname" extras.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.activity.BBSCategoryListActivity;
import com.cmcc.wificity.bbs.bean.CategoryBean;

final class HomeCategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final HomeFragment owner;

    HomeCategoryItemClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int index, final long id) {
        // The row's bean is read from the parent's adapter at the tapped position and cast, so the
        // list's adapter must hold CategoryBean items, as HomeFragment's CategoryAdapter does.
        CategoryBean bean = ((CategoryBean) ((Adapter) parent.getAdapter()).getItem(index));

        Intent intent = new Intent(owner.getActivity(), BBSCategoryListActivity.class);
        intent.putExtra("formid", bean.getId());
        intent.putExtra("formname", bean.getName());
        owner.startActivity(intent);
    }
}
