/*
 * Starts VioMesDetailsActivity for a tapped message. It passes the tapped item's news id, its
 * position, and the news id of every non-null list entry that has one, so the detail screen can
 * page through them.
 */
package com.cmcc.wificity.violation.notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.cms.bean.MesNewsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面列表点击监听
 */
final class MesItemClickListener implements AdapterView.OnItemClickListener{
    final VioMesActivityCommonView view;
    
    MesItemClickListener(VioMesActivityCommonView view) {
        this.view = view;
    }

    public final void onItemClick(AdapterView<?> parent,
            View itemView, int position, long id) {
        MesNewsItem item = (MesNewsItem) parent.getAdapter().getItem(position);
        // A null item at the tapped position ends the click without starting anything.
        if (item == null) {
            return;
        }
        String categoryid = item.getNewsId();
        Intent intent = new Intent(view.context, VioMesDetailsActivity.class);
        intent.putExtra("categoryid", categoryid);
        intent.putExtra("position", position);
        List<String> mIds = new ArrayList<String>();
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            MesNewsItem mItem = (MesNewsItem) parent.getAdapter().getItem(i);
            if(mItem!=null && mItem.getNewsId()!=null){
                mIds.add(mItem.getNewsId());
            }
        }
        // ArrayList is Serializable, which this cast relies on for putExtra.
        intent.putExtra("ids", (Serializable) mIds);
        view.context.startActivity(intent);
    }
}
