package com.obvalin.wifipre.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.LookAroundActivity;

/**
 * LookAround Fragment, a part of LookAroundActivity, holding a ShopTypeListFragment and a distance selector
 *
 */
public final class LookAroundFragment extends Fragment implements View.OnClickListener
{
    /** The hosting activity */
    private LookAroundActivity activity;
    /** SelectedDistance value is selected from here */
    private int[] distanceValues;
    /** Selected index stands for selected item, which stands for selected value */
    private Spinner distanceSpinner;

    /** Returns selected distance, ready for search */
    public final int getSelectedDistance()
    {
        // The distance value and string arrays must match in length and order. Needs onCreateView
        // to have run and an item to be selected, because with no selection the position is -1.
        return distanceValues[distanceSpinner.getSelectedItemPosition()];
    }

    @Override
    public final void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.btnSearch_lookaround_list:
                // Search always passes a new default Argument under the tag "list fragment".
                activity.changeLookAroundFragment("list fragment", new ListFragment.Argument());
                break;
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The host must be a LookAroundActivity, or the cast throws.
        activity = (LookAroundActivity) getActivity();

        View rootView = inflater.inflate(R.layout.predetermine_lookaround_list, container, false);

        distanceValues = getResources().getIntArray(R.array.predetermine_lookaround_distance_value);

        // Initialize distance selector
        distanceSpinner = (Spinner) rootView.findViewById(R.id.spDistance_lookaround_list);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.predetermine_spinner_item,
                getResources().getStringArray(R.array.predetermine_lookaround_distance));
        // The closed spinner uses the app's item layout. Open rows use the platform drop-down
        // layout.
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        distanceSpinner.setAdapter(spinnerAdapter);

        // Button starts search
        Button searchButton = (Button) rootView.findViewById(R.id.btnSearch_lookaround_list);
        searchButton.setOnClickListener(this);

        // A new ShopTypeListFragment replaces any one held for the container each time this view is created.
        getFragmentManager().beginTransaction().replace(R.id.llShopType_lookaround_list, new ShopTypeListFragment())
                                               .commit();
        return rootView;
    }
}
