/*
 * Shows a text that collapses to a prefix ending in dots and expands to the full text when tapped.
 * Every setText call stores the full text, derives the trimmed copy from the current trim length
 * and redraws. The click listener installed by the constructor flips the collapsed flag and
 * redraws through updateText.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView
{
    private TextView.BufferType bufferType;
    private CharSequence trimmedText;

    /**
     * While true, the shortened trimmedText is shown. While false, the full originalText is shown.
     */
    boolean collapsed = true;

    /* 截取的最大长度 */
    private int trimLength = 88;

    private CharSequence originalText;

    public ExpandableTextView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        setOnClickListener(new TextExpandListener(this));
    }

    /**
     * 刷新TextView内容。
     */
    final void updateText()
    {
        // Calls the superclass setter directly, because this class's setText override would
        // replace the stored full text with whatever is being displayed.
        super.setText(getDisplayableText(), this.bufferType);
    }

    private CharSequence getDisplayableText()
    {
        if(collapsed)
        {
            return trimmedText;
        }
        return originalText;
    }

    private CharSequence getTrimmedText()
    {
        // Example: with trimLength 88 and a 100-character text, characters 0 through 88 (89 of
        // them) are kept and "....." is appended; null texts or texts of 88 characters or fewer
        // come back unchanged.
        if(originalText != null && originalText.length() > trimLength)
        {
            return new SpannableStringBuilder(originalText, 0, trimLength + 1)
                    .append(".....");
        } else
        {
            return originalText;
        }
    }

    public CharSequence getOriginalText()
    {
        return originalText;
    }

    public int getTrimLength()
    {
        return trimLength;
    }

    @Override
    public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
    {
        this.originalText = paramCharSequence;
        this.trimmedText = getTrimmedText();
        this.bufferType = paramBufferType;
        updateText();
    }

    public void setTrimLength(int paramInt)
    {
        this.trimLength = paramInt;
        this.originalText = this.originalText;
        this.trimmedText = getTrimmedText();
        updateText();
    }
}
