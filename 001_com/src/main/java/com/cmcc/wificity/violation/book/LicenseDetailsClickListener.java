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
        holder = basicinfoadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(holder.getContext(), LicenseListDetailsActivity.class);
        // The whole list is sent with the row index, so the position must be a valid index into
        // holder.items.
        intent.putExtra("list", holder.items);
        intent.putExtra("position", position);
        holder.fragment.activity.startActivity(intent);
    }

    private final int position;
    final LicenseQueryFragment.BasicInfoAdapter holder;
}
