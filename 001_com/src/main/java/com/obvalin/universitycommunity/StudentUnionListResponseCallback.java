/*
 * Receives the result of a support request for one student union row and updates the list. The key
 * and row position are fixed at construction. The progress dialog is closed first. A null result
 * then shows a connection error toast, and a 200 result records support and stores thirdText on
 * the row. Any other code shows the server's secondText when it is not null, and nothing
 * otherwise.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.StudentUnionObject;
import com.obvalin.universitycommunity.request.ResponseListener;

final class StudentUnionListResponseCallback implements ResponseListener {
    private final String key;
    private final int position;
    final StudentUnionListActivity activity;

    StudentUnionListResponseCallback(StudentUnionListActivity studentUnionListActivity, String key, int position) {
        this.activity = studentUnionListActivity;
        this.key = key;
        this.position = position;
    }

    @Override
    public final void onResponseComplete(ResultPage resultPage) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (resultPage == null) {
            CustomToast.createToast(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if ("200".equals(resultPage.firstText)) {
            // On 200, the key is marked supported, then thirdText is stored on the row at
            // position, then the list redraws.
            String floorboard = resultPage.thirdText;
            this.activity.markSupported(this.key);
            // position must still be a valid index into unions when the reply arrives, or get
            // throws.
            this.activity.unions.get(this.position).floorboard = floorboard;
            this.activity.adapter.notifyDataSetChanged();
        } else if (resultPage.secondText != null) {
            CustomToast.createToast(this.activity, resultPage.secondText).show();
        }
    }
}
