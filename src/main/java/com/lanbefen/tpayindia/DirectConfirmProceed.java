/*
 * Runs when the user confirms a recharge. It closes the confirmation dialog, shows a progress
 * indicator and sends the recharge details by SMS. It then empties the saved-entry tables, opens
 * MainActivity and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;

class DirectConfirmProceed implements View.OnClickListener {
    final Dialog dialog;
    final RechargeClickListener5 form;

    DirectConfirmProceed(RechargeClickListener5 form,
            Dialog dialog) {
        this.form = form;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        ProgressDialog progressDialog = new ProgressDialog(this.form.screen.getActivity());
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // A fixed keyword followed by space-separated fields: operator code, number, amount,
        // account, circle id. With operatorCode "AT", number 9876543210, amount 100, an empty
        // account and circleId 5, the text is "TP AT 9876543210 100  5"; the empty account leaves
        // a double space.
        String textStatus = new StringBuilder()
                .append("TP ")
                .append(RechargeScreen2.operatorCode)
                .append(" ")
                .append(this.form.numberField.getText().toString())
                .append(" ")
                .append(this.form.amountField.getText()
                        .toString())
                .append(" ")
                .append(this.form.postpaidAccountField
                        .getText().toString()).append(" ")
                .append(RechargeScreen2.circleId).toString();
        // The sent and delivery intents are null, so no report on this send comes back to the app.
        SmsManager.getDefault().sendTextMessage("9000000000", null, textStatus,
                null, null);
        // A null where clause deletes every row, so all six tables are emptied before leaving the
        // screen.
        this.form.screen.database.delete("number", null, null);
        this.form.screen.database.delete("number12", null, null);
        this.form.screen.database.delete("amount", null, null);
        this.form.screen.database.delete("circle", null, null);
        this.form.screen.database.delete("account", null, null);
        this.form.screen.database.delete("circlecode", null, null);
        Intent intent = new Intent(
                this.form.screen.getActivity(),
                MainActivity.class);
        // MainActivity receives setId "1" as an extra.
        intent.putExtra("setId", "1");
        this.form.screen.startActivity(intent);
        this.form.screen.getActivity().overridePendingTransition(
                R.anim.animation1, R.anim.animation2);
        this.form.screen.getActivity().finish();
    }
}
