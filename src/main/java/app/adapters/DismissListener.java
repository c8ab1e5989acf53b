/*
 * Closes the dialog whose button was pressed; every kind value, listed or not, takes the same
 * dismiss path, so the kind chosen at construction changes nothing.
 */
package app.adapters;

import android.content.DialogInterface;

public final class DismissListener
implements DialogInterface.OnClickListener
{
    public final int kind;
    public DismissListener(int kind) { this.kind = kind; }
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.kind)
        {
            case 0:
            {
                dialog.dismiss();
                return;
            }
            case 1:
            {
                dialog.dismiss();
                return;
            }
            default:
            {
                dialog.dismiss();
                return;
            }
        }
    }
}
