package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.activity.BBSCategoryListActivity;
import com.cmcc.wificity.bbs.bean.CategoryBean;

final class CategoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final BbsCategoryFragment fragment;

    CategoryItemClickListener(BbsCategoryFragment bbscategoryfragment)
    {
        fragment = bbscategoryfragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        CategoryBean categorybean = (CategoryBean)adapterview.getAdapter().getItem(i);
        Intent intent = new Intent(fragment.getActivity(), BBSCategoryListActivity.class);
        // The list screen gets the category id and name as "formid" and "formname", taken from the
        // bean at position i.
        intent.putExtra("formid", categorybean.getId());
        intent.putExtra("formname", categorybean.getName());
        fragment.startActivity(intent);
    }
}
