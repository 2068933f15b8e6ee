package com.cmcc.wificity.sjgo.home;

import com.pelvirex.plugin.support.v4.app.Fragment;

import com.cmcc.wificity.sjgo.view.CustomToast;

public class BaseFragment extends Fragment {

    /**
     * Needs an attached fragment, because getActivity() supplies the toast's context.
     */
    public void showToast(String text) {
        CustomToast.createWithText(getActivity(), text).show();
    }

    /** The plug-in screen (not its proxy) this fragment is on. */
    public com.pelvirex.plugin.support.v4.app.BaseFragmentActivity getRealBaseActivity() {
        return getActivity();
    }
}
