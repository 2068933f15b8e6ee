/*
 * Shows a supplied onActivityResultView in a translucent, title-less dialog stretched to fill the
 * screen. In onCreate the dialog registers itself with the view as both its result listener and
 * its dialog. When the view reports a result, the dialog forwards the bundle to the listener set
 * through setonActivtyResult and then dismisses itself.
 */
package com.cylalix.wicity.core.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class FullscreenDialog extends Dialog implements onActivityResultView.onSetResult
{

    private final onActivityResultView mContentView;
    private Context context;
    public FullscreenDialog(Context context, onActivityResultView contentView)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContentView = contentView;
        this.context = context;
    }

    public View getContentView()
    {
        return mContentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        
        
        window.setGravity(Gravity.FILL_HORIZONTAL);
        setContentView(mContentView);
        // FILL_PARENT is the older name for MATCH_PARENT, so both dimensions fill the window.
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT); 
        // The view gets the listener and the dialog only at this point, so it cannot report a
        // result before the dialog is first created.
        mContentView.setonSetResult(this);
        mContentView.setDialog(this);
    }
    @Override
    public void result(Bundle data) {
        // setonActivtyResult must have been called first; a null listener throws here, and then
        // the dismiss does not run.
        oActivtyResult.result(data);
        this.dismiss();
    }
    public interface onActivtyResult{
        void result(Bundle data);
    }

    private onActivtyResult oActivtyResult;
    public void setonActivtyResult(onActivtyResult oActivtyResult) {
        this.oActivtyResult = oActivtyResult;
    }


}
