/*
 * Inserts a chosen expression into the post's content field as an image. The expression name is
 * looked up as a drawable in the app's package and decoded to a bitmap. The bitmap is then
 * attached as an ImageSpan over text that begins with a bracket, so the submitted text carries the
 * bracketed name.
 */
package com.cmcc.wificity.bbs.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cmcc.wificity.bbs.views.ExpressionDialog;

/**
 * 表情选择
 * 
 */
final class ExpressionSelectListener implements ExpressionDialog.ExpressionSelectListener {

    final ExpressionClickListener clickListener;

    ExpressionSelectListener(ExpressionClickListener expressionClickListener) {
        clickListener = expressionClickListener;
    }

    @Override
    public final void onExpressionSelected(String expression) {
        if (clickListener.fragment.expressionInput != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(clickListener.fragment.getResources(), clickListener.fragment.getResources()
                    .getIdentifier(expression, "drawable", clickListener.fragment.getActivity().getPackageName()));
            ImageSpan span = new ImageSpan(clickListener.fragment.getActivity(), bitmap);
            SpannableString spannableString = new SpannableString("[" + expression);
            // The span covers characters 0 to 4, so the expression name needs at least three
            // characters; on screen the image replaces those characters.
            spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickListener.fragment.expressionInput.append(spannableString);
        }

    }
}
