package com.cmcc.wificity.bbs.home;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.List;

final class BbsCategoryLoadCallback implements RequestHelper.RequestCallback {

    final BbsCategoryFragment fragment;

    BbsCategoryLoadCallback(BbsCategoryFragment bbscategoryfragment)
    {
        fragment = bbscategoryfragment;
    }

    @Override
    public final void onStart() {
        LoadingDialogHelper.showLoading(fragment.getActivity());
    }


    @Override
    public final void onSuccess(Object obj)
    {
        MainPageBean mainpagebean = (MainPageBean)obj;
        LoadingDialogHelper.dismissLoading();
        // A null bean or an empty formlist leaves the list as it was; exceptions while binding are
        // ignored.
        if (mainpagebean != null)
            try
            {
                List<CategoryBean> list = mainpagebean.getFormlist();
                if (list == null || list.size() <= 0)
                    return;
                // Binding is skipped once the fragment is no longer attached to an activity.
                if (fragment.getActivity() != null)
                {
                    BbsCategoryFragment.CategoryAdapter categoryadapter = fragment.new CategoryAdapter(fragment.getActivity(), list);
                    fragment.listView.setAdapter(categoryadapter);
                }
            }
            catch (Exception exception) { }
    }

    @Override
    public final void onError(String s)
    {
        LoadingDialogHelper.dismissLoading();
        // An error shows a toast only while the activity is alive and not finishing.
        if (s != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing())
            Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCancel() {
        LoadingDialogHelper.dismissLoading();
    }
}
