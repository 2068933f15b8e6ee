/*
 * Base fragment holding one ProgressDialog, which subclasses show and dismiss through showProgress
 * and hideProgress or the showLoading and hideLoading aliases.
 */
package com.cmcc.wificity.violation.book;

import android.app.ProgressDialog;
import android.util.Log;

import com.pelvirex.plugin.support.v4.app.Fragment;

public class ProgressFragment extends Fragment {
    private ProgressDialog progressDialog;
    private int loadingState = 0;

    /**
     * Each call replaces progressDialog with a new cancelable dialog; an exception is logged
     * instead of thrown, so a failed show leaves the earlier dialog reference in place.
     */
    protected final void showProgress() {
        try {
            progressDialog = ProgressDialog.show(k(), null, "正在加载...");
            progressDialog.setCancelable(true);
            if(null != progressDialog && !progressDialog.isShowing()){
                progressDialog.show();
            }
        }
        catch (Exception e) {
            Log.d("BaseFragment","progressDialog error", e);
        }
    }
    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    protected final void hideProgress(){
        if(null != progressDialog && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /** The names the fragments' listeners call for showProgress and hideProgress. */
    protected final void showLoading() {
        showProgress();
    }

    protected final void hideLoading() {
        hideProgress();
    }

    /**
     * Dismisses any showing dialog both before and after the superclass b_ runs.
     */
    @Override
    public final void b_() {
        hideProgress();
        super.b_();
        hideProgress();
    }

    @Override
    public final void c() {
        super.c();
    }
    public interface OnSetTitleListener {
        public void onSetTitle(String title);
    }
}
