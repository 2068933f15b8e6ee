/*
 * Saves the text of the single-field editor. It reads the input, puts it in a result intent under
 * a key chosen by the activity's type code, returns RESULT_OK and closes the editor.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class EditSaveClickListener implements View.OnClickListener {
    final UserInfoModifyEditNew activity;

    EditSaveClickListener(UserInfoModifyEditNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.inputText = this.activity.editText.getText().toString();
        Intent intent = new Intent();
        // Type "0" maps to SIGN, "1" to LIKE and "2" to PROFESSION. Any other type still returns
        // RESULT_OK, but with an intent that has no extra.
        if (this.activity.type.equals("0")) {
            intent.putExtra("SIGN", this.activity.inputText);
        } else if (this.activity.type.equals("1")) {
            intent.putExtra("LIKE", this.activity.inputText);
        } else if (this.activity.type.equals("2")) {
            intent.putExtra("PROFESSION", this.activity.inputText);
        }
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
