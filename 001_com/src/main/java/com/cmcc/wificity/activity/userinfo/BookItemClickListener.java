/*
 * Opens MyBookDetailActivity for a tapped order, after clearing any row that a long press marked
 * as selected.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;

final class BookItemClickListener implements AdapterView.OnItemClickListener {
    final MyBookActivity activity;

    BookItemClickListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1,
            int index, long arg3) {
        // The value -1 means no row is selected. The refresh makes the rows redraw with that
        // cleared value.
        activity.selectedPosition = -1;
        activity.adapter.notifyDataSetChanged();
        Adapter adapter = (Adapter) arg0.getAdapter();
        // The row is read back from the list's own adapter at the tapped index. Only its order ID
        // is passed on, under the key ORDER_ID.
        MyBookBean book = (MyBookBean) adapter.getItem(index);
        Intent intent = new Intent(activity, MyBookDetailActivity.class);
        intent.putExtra("ORDER_ID", book.getOrder_id());
        activity.startActivity(intent);
    }
}
