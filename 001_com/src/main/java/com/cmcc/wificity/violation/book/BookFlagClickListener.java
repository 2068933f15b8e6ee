/*
 * Click handler for a license row that forwards a book-flag event with the value 1 to the owning
 * fragment's tab listener, but only when one is set.
 */
package com.cmcc.wificity.violation.book;

import android.view.View;

final class BookFlagClickListener
    implements android.view.View.OnClickListener
{

    BookFlagClickListener(LicenseQueryFragment.BasicInfoAdapter basicinfoadapter)
    {
        super();
        adapter = basicinfoadapter;
    }

    @Override
    public final void onClick(View view)
    {
        if(adapter.fragment.tabListener != null)
            adapter.fragment.tabListener.onBooKFlag(1);
    }

    final LicenseQueryFragment.BasicInfoAdapter adapter;
}
