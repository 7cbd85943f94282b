/*
 * Handles acceptance of the recharge confirmation dialog. It texts the recharge request built from
 * the parent listener's fields, clears the pending-recharge tables and returns to MainActivity,
 * finishing the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class ConfirmProceedListener implements View.OnClickListener
{
    final RechargeClickListener parent;
    final Dialog dialog;

    ConfirmProceedListener(RechargeClickListener paramListener, Dialog paramDialog)
    {
        parent = paramListener;
        dialog = paramDialog;
    }

    public void onClick(View paramView)
    {
        // The confirmation dialog closes first so it does not stay open under the progress dialog.
        // That progress dialog is never dismissed in this method.
        dialog.cancel();
        ProgressDialog localProgressDialog = new ProgressDialog(parent.owner.getActivity());
        localProgressDialog.setMessage("Processing..");
        localProgressDialog.setIndeterminate(true);
        localProgressDialog.setCancelable(true);
        localProgressDialog.show();
        // The message is "TP", the product code, the number and the amount, separated by single
        // spaces. productCode is the static value RechargeClickListener set before building this
        // dialog.
        String str = "TP " + DthRechargeFragment.productCode + " " + parent.numberField.getText().toString() + " " + parent.amountField.getText().toString();
        SmsManager.getDefault().sendTextMessage("5550100123", null, str, null, null);
        Toast.makeText(parent.owner.getActivity(), "Request Sent!!", Toast.LENGTH_LONG).show();
        // Emptying these four tables discards the pending recharge once the request has been sent.
        parent.owner.database.delete("number2", null, null);
        parent.owner.database.delete("number21", null, null);
        parent.owner.database.delete("amount2", null, null);
        parent.owner.database.delete("circle2", null, null);
        Intent intent = new Intent(parent.owner.getActivity(), MainActivity.class);
        intent.putExtra("setId", "3");
        parent.owner.startActivity(intent);
        parent.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        parent.owner.getActivity().finish();
    }
}
