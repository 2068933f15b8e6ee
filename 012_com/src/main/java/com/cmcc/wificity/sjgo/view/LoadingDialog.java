/*
 * Dialog styled with R.style.loading_dialog whose content is inflated from R.layout.loading_dialog
 * at construction. The message TextView is looked up once and kept, so setMessage can change the
 * text later.
 */
package com.cmcc.wificity.sjgo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;

public final class LoadingDialog extends Dialog {
    private TextView messageView;
    private Context context = null;
    public LoadingDialog(Context context, int theme) {
        super(context, R.style.loading_dialog);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingLayout = inflater.inflate(R.layout.loading_dialog, null);
        messageView = (TextView) loadingLayout.findViewById(R.id.tv_loading_msg);
        setContentView(loadingLayout);
    }
    /**
     * The view shows the string resource messageId, and nothing happens
     * if the layout lacks tv_loading_msg.
     */
    public final void setMessage(int messageId) {
        if (messageView != null) {
            // The context kept from construction resolves the resource id, so an unknown id makes
            // getString throw.
            String message = context.getString(messageId);
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }
}
