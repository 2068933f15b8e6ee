/*
 * Handles a tap in the emoticon grid of a dialog opened by AASaleActivity. The tapped position
 * indexes EmoticonResources.emoticonNames, and that name is wrapped in square brackets and turned
 * into styled text by EmoticonUtil. The text is inserted at the comment box's cursor, and then the
 * dialog is closed.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.common.EmoticonResources;
import com.obvalin.universitycommunity.util.EmoticonUtil;

final class SaleEmojiItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    SaleEmojiItemClickListener(AASaleActivity activity,
                               Dialog dialog1) {
        this.activity = activity;
        dialog = dialog1;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
                                  long l) {
        SpannableString spannablestring = EmoticonUtil.buildEmoticonText(
                activity.context,
                "[" + EmoticonResources.emoticonNames.get(i) + "]");
        // Inserting at the selection start keeps any text after the cursor in place; for example,
        // position 0 inserts the bracketed first name.
        int j = activity.commentEdit.getSelectionStart();
        activity.commentEdit.getText().insert(j, spannablestring);
        dialog.dismiss();
    }

    final AASaleActivity activity;
    private final Dialog dialog;
}
