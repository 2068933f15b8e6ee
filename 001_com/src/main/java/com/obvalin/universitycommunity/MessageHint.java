package com.obvalin.universitycommunity;

import android.content.Context;
import android.widget.Toast;

/** Short hints that fade by themselves. */
final class MessageHint {

    private MessageHint() {
    }

    /** Shows message as a short toast; does nothing once the screen is gone (null context). */
    static void showFadeMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
