/*
 * Backs the button in the incomplete-info prompt that goes ahead with the query, handing the list
 * and position captured by the parent listener to the fragment's removeBasicInfo.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 继续查询监听器
 */
final class ContinueQueryListener implements DialogInterface.OnClickListener {
    final IncompleteInfoListener parent;
    private final ArrayList list;
    private final int position;

    ContinueQueryListener(IncompleteInfoListener paramIncompleteInfoListener, ArrayList paramArrayList, int paramInt) {
        this.parent = paramIncompleteInfoListener;
        this.list = paramArrayList;
        this.position = paramInt;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // list and position are the values given when the parent built the prompt, not values read
        // again at click time.
        this.parent.owner.removeBasicInfo(this.list, this.position);
        paramDialogInterface.dismiss();
    }
}
