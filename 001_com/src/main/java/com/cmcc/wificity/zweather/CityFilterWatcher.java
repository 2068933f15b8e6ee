/*
 * Narrows the city list of a FilghtCityListActivity as the user types. On each text change it
 * rebuilds the activity's cityNames from allCityNames, sets the filtering flag and fast scroll,
 * and tells the adapter to redraw. It writes the activity's fields directly, so allCityNames,
 * cityList and adapter must already be set before the first change arrives.
 */
package com.cmcc.wificity.zweather;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

final class CityFilterWatcher implements TextWatcher
{
    final FilghtCityListActivity activity;

    CityFilterWatcher(final FilghtCityListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        // Empty or null text restores every name in its original order and turns fast scroll back
        // on.
        if (s == null || s.length() == 0)
        {
            activity.filtering = false;
            activity.cityNames = new String[activity.allCityNames.length];
            for (int i =0; i<activity.allCityNames.length; i++)
            {
                activity.cityNames[i] = activity.allCityNames[i];
            }
            activity.cityList.setFastScrollEnabled(true);
            activity.adapter.notifyDataSetChanged();

            return;
        }

        activity.filteredNames = new ArrayList<String>();
        for (int i =0; i<activity.allCityNames.length; i++)
        {
            // This is a case-sensitive substring match that keeps list order, so typing 京 over 北京,
            // 南京, 上海 leaves 北京 and 南京.
            if (activity.allCityNames[i].contains(s))
                activity.filteredNames.add(activity.allCityNames[i]);
        }

        activity.cityNames = new String[activity.filteredNames.size()];
        for (int i =0; i<activity.filteredNames.size(); i++)
        {
            activity.cityNames[i] = activity.filteredNames.get(i);
        }
        activity.filtering = true;

        activity.cityList.setFastScrollEnabled(false);
        activity.adapter.notifyDataSetChanged();
    }

}
