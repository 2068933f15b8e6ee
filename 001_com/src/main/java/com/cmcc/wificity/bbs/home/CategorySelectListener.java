/*
 * Stores the category chosen in the picker dialog: the row index picks both the name and the id
 * from the fragment's parallel arrays, and the name is shown in the category view.
 */
package com.cmcc.wificity.bbs.home;

import android.content.DialogInterface;

/**
 * 板块选择
 * 
 */
final class CategorySelectListener implements DialogInterface.OnClickListener {

    final TopicPostFragment fragment;

    CategorySelectListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.categoryName = fragment.categoryNames[which];
        fragment.categoryId = fragment.categoryIds[which];
        fragment.categoryView.setText(fragment.categoryName);
    }

}
