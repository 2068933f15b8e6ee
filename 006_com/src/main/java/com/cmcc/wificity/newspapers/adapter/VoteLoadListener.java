/*
 * Receives the callbacks of one vote request started by NewsListAdapter.sendUserOperation. OnStart
 * shows the adapter's loading dialog, and cancel, error and completion hide it. On a successful
 * reply it writes the new count and voted flag into the item at the stored position, then redraws
 * the list.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.widget.Toast;

import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.cmcc.wificity.newspapers.entity.VoteResultEntity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;

final class VoteLoadListener implements OnWebLoadListener {
    final NewsListAdapter adapter;

    VoteLoadListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Index into adapter.newsList captured when the vote was sent; it is applied to whatever item
     * is at that index when the reply arrives.
     */
    private final int position;

    @Override
    public final void OnCancel() {
        this.adapter.hideLoading();
    }

    @Override
    public final void OnError(String e) {
        this.adapter.hideLoading();
        // Errors show a long toast asking the user to retry later, and leave the item unchanged.
        Toast.makeText(this.adapter.context, "请求失败！请稍后重试……", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void OnPaserComplete(Object object) {
        VoteResultEntity result = (VoteResultEntity)object;
        this.adapter.hideLoading();
        // Only code "000000" updates the item. Any other code just closes the dialog.
        if(result.code != null && "000000".equals(result.code)) {
            // A "digg" flag updates the zan count and is_zan. Any other flag, including null,
            // updates cai and is_cai.
            if (result.flag != null && "digg".equals(result.flag)) {
                this.adapter.newsList.get(this.position).zan = result.count;
                this.adapter.newsList.get(this.position).is_zan = true;
            }else{
                this.adapter.newsList.get(this.position).cai = result.count;
                this.adapter.newsList.get(this.position).is_cai = true;
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void OnStart() {
        this.adapter.showLoading();
    }
}
