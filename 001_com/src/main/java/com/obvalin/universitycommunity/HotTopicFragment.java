/*
 * Fragment that hosts a TopicListFragment in its own layout's container, using the activity's
 * support fragment manager. Each onCreateView detaches whatever fragment is in the container. It
 * then either adds a new list fragment configured with type "1", value "0" and hasViewPager true,
 * or reattaches the one it made before.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.R;

public final class HotTopicFragment extends Fragment {

    private TopicListFragment hotTopicListFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.uc_hottopicfragment, null);
        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(
                R.id.flFragment_hottopicfragment);
        // If the cached child is the fragment found here, it is detached and then reattached in
        // the same transaction.
        if (fragment != null) {
            ft.detach(fragment);
        }

        // The child is kept in a field, so a recreated view reattaches the same instance instead
        // of building a new one.
        if (hotTopicListFragment == null) {
            hotTopicListFragment = new TopicListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("value", "0");
            bundle.putBoolean("hasViewPager", true);
            hotTopicListFragment.setArguments(bundle);
            ft.add(R.id.flFragment_hottopicfragment, hotTopicListFragment);
        } else {
            ft.attach(hotTopicListFragment);
        }

        // commit is asynchronous, so the child is placed after this method returns the inflated
        // view.
        ft.commit();
        return view;
    }

}
