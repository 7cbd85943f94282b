/*
 * Handles the "By Online" choice by starting a RechargeConfirmTask for the fragment with no
 * arguments. The pressed button index is ignored.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class OnlineOptionListener implements DialogInterface.OnClickListener
{
    final RechargeClickListener parent;

    OnlineOptionListener(RechargeClickListener paramListener)
    {
        parent = paramListener;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        new RechargeConfirmTask(parent.owner).execute(new String[0]);
    }
}
