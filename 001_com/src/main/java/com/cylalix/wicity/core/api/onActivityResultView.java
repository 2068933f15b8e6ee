/*
 * Base class for layouts shown inside FullscreenDialog, which passes itself in through both
 * abstract setters so that a subclass can deliver a result Bundle and reach its host dialog.
 */
package com.cylalix.wicity.core.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class onActivityResultView extends LinearLayout
{
    public onActivityResultView(Context context)
    {
        this(context, null);
    }

    public onActivityResultView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public abstract void setonSetResult(onSetResult l);

    public abstract void setDialog(Dialog dialog);

    public interface onSetResult
    {
        void result(Bundle data);
    }
}
