/*
 * Shares the text of the tapped view's tag through ShareHelper. The view must carry a tag, since
 * calling toString on a null tag throws.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ShareHelper;

final class StudentUnionTagClickListener implements View.OnClickListener {
    final StudentUnionActivity.UnionListAdapter adapter;

    StudentUnionTagClickListener(StudentUnionActivity.UnionListAdapter unionListAdapter) {
        this.adapter = unionListAdapter;
    }

    @Override
    public final void onClick(View v) {
        new ShareHelper(this.adapter.activity).shareText(v.getTag().toString());
    }
}
