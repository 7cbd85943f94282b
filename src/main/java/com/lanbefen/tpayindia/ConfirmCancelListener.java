/*
 * Closes the recharge confirmation dialog without sending anything, leaving the stored recharge
 * rows and the form unchanged.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ConfirmCancelListener implements View.OnClickListener
{
    final RechargeClickListener parent;
    final Dialog dialog;

    ConfirmCancelListener(RechargeClickListener paramListener, Dialog paramDialog)
    {
        parent = paramListener;
        dialog = paramDialog;
    }

    public void onClick(View paramView)
    {
        dialog.cancel();
    }
}
