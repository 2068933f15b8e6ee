/*
 * Click listener that switches the expandable text between its trimmed and full form, redraws it
 * and requests focus from touch on it.
 */
package com.cmcc.wificity.movie.view;

import android.view.View;

final class TextExpandListener implements View.OnClickListener
{
    final ExpandableTextView textView;

    TextExpandListener(ExpandableTextView paramExpandableTextView)
    {
        this.textView = paramExpandableTextView;
    }

    public final void onClick(View paramView)
    {
        this.textView.collapsed = !this.textView.collapsed;
        this.textView.updateText();
        this.textView.requestFocusFromTouch();
    }
}
