/*
 * Opens SendInternalLetterActivity addressed to the user shown by OthersDataActivity, passing type
 * "0" and that user's id as consigneeid.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

final class SendLetterClickListener implements View.OnClickListener {
    final OthersDataActivity activity;

    SendLetterClickListener(OthersDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.context, SendInternalLetterActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("consigneeid", this.activity.userId);
        this.activity.startActivity(intent);
    }

}
