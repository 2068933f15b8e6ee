/*
 * Subclass of the activity's inner QqLoginListener that passes the JSON login response to the
 * activity's static handleQqJsonResult.
 */
package com.cmcc.wificity.activity;

import org.json.JSONObject;

final class QqLoginCompleteListener extends WicityValidationLoginActivity.QqLoginListener {
    final WicityValidationLoginActivity activity;

    QqLoginCompleteListener(WicityValidationLoginActivity wicityValidationLoginActivity, WicityValidationLoginActivity wicityValidationLoginActivity2) {
        // The inner superclass needs an enclosing instance, supplied by the qualified super call
        // on the first argument. The second argument is the activity the callback uses.
        wicityValidationLoginActivity.super();
        this.activity = wicityValidationLoginActivity2;
    }

    @Override
    protected final void onJsonComplete(JSONObject response) {
        WicityValidationLoginActivity.handleQqJsonResult(this.activity, response);
    }
}
