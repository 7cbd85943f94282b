/*
 * Handles the "By SMS" choice by texting the request in the same "TP code number amount" format as
 * the other SMS paths. Unlike them, it keeps the pending tables and stays on the current screen.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.Toast;

class SmsOptionListener implements DialogInterface.OnClickListener
{
    final RechargeClickListener parent;

    SmsOptionListener(RechargeClickListener paramListener)
    {
        parent = paramListener;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        String str = "TP " + DthRechargeFragment.productCode + " " + parent.numberField.getText().toString() + " " + parent.amountField.getText().toString();
        SmsManager.getDefault().sendTextMessage("5550100123", null, str, null, null);
        Toast.makeText(parent.owner.getActivity(), "Request Sent!!", Toast.LENGTH_LONG).show();
    }
}
