/*
 * Base fragment whose showToast shows the given text in a MessageDialog on the host activity, not
 * in a toast.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.pelvirex.plugin.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        MessageDialog.create(getActivity(), msg).show();
    }
}
