/*
 * Opens the post screen for a tapped forum category and passes along the content that was shared
 * into ShareActivity. CategoryListCallback installs this listener once the category list has
 * loaded.
 */
package com.cmcc.wificity.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.bbs.activity.BBSPostActivity;
import com.cmcc.wificity.bbs.bean.CategoryBean;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryListCallback callback;

    CategoryItemClickListener(CategoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int which, long arg3) {
        // The clicked position indexes activity.categories directly, so that list must follow the
        // adapter's row order. Tapping row 0, for example, sends the first category's name and id
        // as formname and formid, along with the shared text and image URI.
        Intent intent = new Intent(callback.activity, BBSPostActivity.class);
        intent.putExtra("formname", callback.activity.categories.get(which).getName());
        intent.putExtra("formid", callback.activity.categories.get(which).getId());
        intent.putExtra("sharedText", callback.activity.sharedText);
        intent.putExtra("imageUri",callback.activity.sharedStream);
        callback.activity.startActivity(intent);
    }

}
