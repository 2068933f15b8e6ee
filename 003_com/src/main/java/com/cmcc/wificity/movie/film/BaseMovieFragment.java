/*
 * Gives subclasses one reusable loading dialog. onCreate inflates the dialog layout once and keeps
 * the root view and its text label. showLoadingDialog builds the Dialog lazily around that same
 * view on first use, then sets the message and shows it. dismissLoadingDialog and the override of
 * a() hide it. Because these fields are shared state, onCreate must run before showLoadingDialog,
 * or loadingText is still null when the message is set.
 */
package com.cmcc.wificity.movie.film;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.pelvirex.plugin.support.v4.app.Fragment;

public class BaseMovieFragment extends Fragment {
    /** 加载提示框 */
    private View rootView;
    private TextView loadingText;
    /**
     * Null until the first showLoadingDialog call and reused afterwards, so later calls only
     * change the text and show the same dialog again.
     */
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void a() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.a();
        // The check is repeated after super.a(), so a dialog still showing when that call returns
        // is dismissed too.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        rootView = LayoutInflater.from(h()).inflate(R.layout.movie_loading_speed_dialog_layout, null);
        loadingText = (TextView) rootView.findViewById(R.id.loading_txt);
    }

    protected final void showLoadingDialog(CharSequence txt) {
        // A null message falls back to the default text; showDefaultLoading relies on this by
        // passing null.
        if (txt == null)
            txt = "加载中...";
        loadingText.setText(txt);
        if (loadingDialog == null) {
            loadingDialog = new Dialog(h(), R.style.TransparentBackgroundDiaog);
            loadingDialog.setCanceledOnTouchOutside(false);
            // The content view is attached only once, when the dialog is first built, so rootView
            // must not be given to any other parent.
            loadingDialog.setContentView(rootView);
        }
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
        }
    }

    protected final void showDefaultLoading() {
        showLoadingDialog((CharSequence) null);
    }

    protected final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
