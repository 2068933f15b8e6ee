/*
 * Hosts a CustomListView of Score items and picks its adapter from the "type" argument. Type 1
 * gives ShopPrivilegeAdapter, MainActivity.SHOP_LIST_FOR_MAIN gives CouponListAdapter with the
 * footer removed, and any other value gives LookAroundAdapter. Owners feed the list through
 * updateList, which replaces or appends items, toggles the empty view and sets the total size, and
 * through refresh, which only ends the loading state. A load-more listener set via
 * setClickMoreListener reaches the list only if it is set before onCreateView.
 */
package com.obvalin.wifipre.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.CustomListView;
import com.obvalin.wifipre.MainActivity;
import com.obvalin.wifipre.model.Score;

import java.util.ArrayList;

public final class ScoreListFragment extends Fragment
{
    private ScoreAdapter adapter;
    private CustomListView listView;
    private View emptyView;
    CustomListView.OnClickMoreListener clickMoreListener;

    /**
     * Type goes into the arguments so it survives when the framework recreates the fragment.
     */
    public static ScoreListFragment newInstance(int type)
    {
        ScoreListFragment instance = new ScoreListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        instance.setArguments(args);
        return instance;
    }

    public final ArrayList<Score> getItems()
    {
        // Before onCreateView this returns a fresh empty list. Afterwards it returns the adapter's
        // own list, so changes to that list show up in the adapter.
        return (adapter != null ? adapter.items : new ArrayList<Score>());
    }

    public final void setClickMoreListener(CustomListView.OnClickMoreListener listener)
    {
        clickMoreListener = listener;
    }

    public final void updateList(boolean append, ArrayList<? extends Score> items, int totalSize)
    {
        // Calls made before the view exists are dropped, not queued.
        if (adapter != null)
        {
            if (!append)
            {
                adapter.clearItems();
            }
            adapter.updateItems(items);
            // The empty view reflects the adapter's whole list after the update, not just the new
            // batch.
            emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            // ListFragmentHandler passes Integer.MAX_VALUE after a full page and the real count
            // after a short one.
            listView.setTotalSize(totalSize);
            listView.finishLoading();
            if (!append)
            {
                // Only a full replacement scrolls back to the top; appended pages keep the scroll
                // position.
                listView.setSelection(0);
            }
        }
    }

    public final void refresh()
    {
        // Requires onCreateView to have run, since listView is assigned there.
        listView.finishLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Without arguments type stays 0 and falls through to the SHOP_LIST_FOR_MAIN comparison.
        int type = 0;
        Bundle args = getArguments();
        if (args != null)
        {
            type = args.getInt("type");
        }
        View rootView = inflater.inflate(R.layout.predetermine_listview_layout, container, false);
        emptyView = rootView.findViewById(R.id.tvEmpty_listView_layout);
        listView = (CustomListView) rootView.findViewById(R.id.list_listView_layout);
        // The listener is read now, so setClickMoreListener calls made later do not reach this
        // list view.
        listView.setClickMoreListener(clickMoreListener);
        if (type == 1)
        {
            // Each adapter attaches itself to listView in ScoreAdapter's constructor, so
            // setAdapter is not needed here.
            adapter = new ShopPrivilegeAdapter(getActivity(), listView);
        }
        else
        {
            if (type == MainActivity.SHOP_LIST_FOR_MAIN)
            {
                adapter = new CouponListAdapter(getActivity(), listView);
                listView.removeFooter();
            }
            else
            {
                adapter = new LookAroundAdapter(getActivity(), listView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        if (adapter != null)
        {
            // Redraws the rows on resume so they reflect item changes made while the fragment was
            // not resumed.
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}
