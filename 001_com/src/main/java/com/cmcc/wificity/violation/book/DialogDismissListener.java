/*
 * Dialog button handler that closes the dialog and then returns the owning MessageFragment to its
 * unbooked page, whichever button index was pressed.
 */
package com.cmcc.wificity.violation.book;

import android.content.DialogInterface;

final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogDismissListener(MessageFragment messagefragment)
    {
        super();
        owner = messagefragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        owner.showUnbookPage();
    }

    final MessageFragment owner;
}
