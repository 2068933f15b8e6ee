/*
 * Builds a popup menu of three campus sections from a layout and reports which one was tapped. The
 * caller shows popupWindow and sets listener. Each button click maps to the index 0, 1 or 2 and
 * then closes the popup.
 */
package com.obvalin.universitycommunity.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cmcc.wificity.R;

public final class CampusMenuPopup implements View.OnClickListener {
    public PopupWindow popupWindow;
    public CampusMenuListener listener;
    private Context context;

    public CampusMenuPopup(Activity context) {
        this.context = context;
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.uc_campus_programa_change_view, null);

        View btn;
        btn = view.findViewById(R.id.btnCampusNotice_uc_campus_programa_change_view);
        btn.setOnClickListener(this);
        btn = view.findViewById(R.id.btnMyCampusBBS_uc_campus_programa_change_view);
        btn.setOnClickListener(this);
        btn = view.findViewById(R.id.btnStudentUnion_uc_campus_programa_change_view);
        btn.setOnClickListener(this);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with focusable is what lets PopupWindow close on a touch outside
        // it or on the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
    }

    @Override
    public final void onClick(View view) {
        // The indices follow the buttons wired in the constructor: notice 0, BBS 1, student union
        // 2. With a null listener the report is skipped.
        if (view.getId() == R.id.btnCampusNotice_uc_campus_programa_change_view) {
            if (listener != null) {
                listener.onItemSelected(0);
            }
        } else if (view.getId() == R.id.btnMyCampusBBS_uc_campus_programa_change_view) {
            if (listener != null) {
                listener.onItemSelected(1);
            }
        } else if (view.getId() == R.id.btnStudentUnion_uc_campus_programa_change_view) {
            if (listener != null) {
                listener.onItemSelected(2);
            }
        }

        // This runs for every click, so the menu closes even when no listener is set.
        popupWindow.dismiss();
    }

    public static interface CampusMenuListener {
        void onItemSelected(int i);
    }
}
