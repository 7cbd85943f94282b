/*
 * Sends a recharge request by SMS from a dialog button, reading number and amount from the
 * EditTexts passed at construction. It then clears the pending-recharge tables and returns to
 * MainActivity with setId "3".
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SmsRechargeClickListener implements View.OnClickListener
{
    final DthRechargeFragment owner;
    final Dialog dialog;
    final EditText numberField;
    final EditText amountField;

    SmsRechargeClickListener(DthRechargeFragment paramFragment, Dialog paramDialog, EditText paramEditText1, EditText paramEditText2)
    {
        owner = paramFragment;
        dialog = paramDialog;
        numberField = paramEditText1;
        amountField = paramEditText2;
    }

    public void onClick(View paramView)
    {
        // The dialog closes before the progress dialog appears. The progress dialog is never
        // dismissed in this method.
        dialog.cancel();
        ProgressDialog localProgressDialog = new ProgressDialog(owner.getActivity());
        localProgressDialog.setMessage("Processing..");
        localProgressDialog.setIndeterminate(true);
        localProgressDialog.setCancelable(true);
        localProgressDialog.show();
        // productCode is the static value chosen by RechargeClickListener for the matched circle,
        // so it must be set before this button is clicked.
        String str = "TP " + DthRechargeFragment.productCode + " " + numberField.getText().toString() + " " + amountField.getText().toString();
        SmsManager.getDefault().sendTextMessage("5550100123", null, str, null, null);
        Toast.makeText(owner.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
        owner.database.delete("number2", null, null);
        owner.database.delete("number21", null, null);
        owner.database.delete("amount2", null, null);
        owner.database.delete("circle2", null, null);
        Intent intent = new Intent(owner.getActivity(), MainActivity.class);
        intent.putExtra("setId", "3");
        owner.startActivity(intent);
        // The transition is overridden right after startActivity so this animation pair applies to
        // the switch. finish() then removes the current screen.
        owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        owner.getActivity().finish();
    }
}
