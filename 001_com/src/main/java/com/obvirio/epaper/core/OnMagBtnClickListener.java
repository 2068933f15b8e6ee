/*
 * Click callback that carries the clicked View and an int argument chosen by the caller.
 */
package com.obvirio.epaper.core;

import android.view.View;

public interface OnMagBtnClickListener {
    void OnClick(View v, int arg);
}
