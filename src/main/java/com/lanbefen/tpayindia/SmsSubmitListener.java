/*
 * Recharge submission by SMS: the form dialog is closed, a spinner is shown, and the three typed
 * inputs are joined with the static operator code and circle id into one space-separated text, so
 * operator AT, inputs 9876543210, 100 and 20, and circle 5 give "TP AT 9876543210 100 20 5". An
 * empty input leaves two adjacent spaces. After sending, it empties four tables and moves on to
 * MainActivity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SmsSubmitListener implements View.OnClickListener {

    final RechargeScreen2 owner;
    final Dialog dialog;
    final EditText firstInput;
    final EditText secondInput;
    final EditText thirdInput;

    SmsSubmitListener(RechargeScreen2 owner, Dialog dialog, EditText firstInput, EditText secondInput, EditText thirdInput) {
        this.owner = owner;
        this.dialog = dialog;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
            public void onClick(View v) {

                dialog.cancel();

                ProgressDialog pros = new ProgressDialog(owner.getActivity());
                pros.setMessage("Processing..");
                pros.setIndeterminate(true);

                pros.setCancelable(true);
                pros.show();

                // Recharge request sent by SMS as "TP <operator> <inputs...> <circle>"
                String smsmessage = "TP "+ RechargeScreen2.operatorCode +" "+ firstInput.getText().toString()

                        +" "+ secondInput.getText().toString()+" "+

                        thirdInput.getText().toString()+" "+RechargeScreen2.circleId;


                SmsManager sms = SmsManager.getDefault();

                // With null sent and delivery intents no result comes back, so the toast below
                // appears as soon as the text is handed to SmsManager.
                sms.sendTextMessage("0000000000", null, smsmessage, null, null);

                Toast.makeText(owner.getActivity(),"Request Sent !!",Toast.LENGTH_SHORT).show();

                // A null where-clause deletes every row, so all four tables are emptied before
                // leaving.
                owner.database.delete("number", null, null);

                owner.database.delete("number12", null, null);

                owner.database.delete("amount", null, null);

                owner.database.delete("circle", null, null);

                Intent intent = new Intent(owner.getActivity(),MainActivity.class);

                // MainActivity is opened with setId "1" and the hosting activity is then finished,
                // so Back does not lead back to this form.
                intent.putExtra("setId","1");

                owner.startActivity(intent);
                owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                owner.getActivity().finish();

            }




}
