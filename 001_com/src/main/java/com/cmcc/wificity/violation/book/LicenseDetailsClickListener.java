package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.LicenseListDetailsActivity;

final class LicenseDetailsClickListener
    implements android.view.View.OnClickListener
{

    /**
     * The position is fixed when the listener is built, so the listener must be rebuilt if rows
     * move.
     */
    LicenseDetailsClickListener(LicenseQueryFragment.BasicInfoAdapter basicinfoadapter, int i)
    {
        super();
        adapter = basicinfoadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.getContext(), LicenseListDetailsActivity.class);
        // The whole list is sent with the row index, so the position must be a valid index into
        // adapter.items.
        intent.putExtra("list", adapter.items);
        intent.putExtra("position", position);
        adapter.fragment.activity.startActivity(intent);
    }

    private final int position;
    final LicenseQueryFragment.BasicInfoAdapter adapter;
}
