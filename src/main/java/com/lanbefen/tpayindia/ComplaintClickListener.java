/*
 * Handles the complaint form. It reads the name, the mobile number and the complaint text, and
 * checks each one for being empty. When all three are filled in, it closes the dialog and opens a
 * send chooser for a mail message carrying the complaint and the contact number; the name is
 * checked but is not put into the message. Any exception thrown while starting the chooser is
 * printed and shown as a toast asking the user to install a mail app.
 */
package com.lanbefen.tpayindia;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ComplaintClickListener implements View.OnClickListener {
    final Dialog dialog;
    final AuthorSplash activity;
    final EditText complaintInput;
    final EditText mobileInput;
    final EditText nameInput;

    ComplaintClickListener(AuthorSplash activity, EditText nameInput,
                                  EditText mobile,
                                  EditText complaint, Dialog dialog) {
            this.activity = activity;
            this.nameInput = nameInput;
            this.mobileInput = mobile;
            this.complaintInput = complaint;
            this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = this.nameInput.getText().toString();
        String mobile = this.mobileInput.getText().toString();
        String message = this.complaintInput.getText().toString();
        AccountManager.get(this.activity).getAccounts();
        // The checks run in the order name, mobile, complaint, so each tap reports only the first
        // empty field. A field that holds only spaces passes.
        if (name.equals("")) {
            Toast.makeText(this.activity, "Enter your Name!!", Toast.LENGTH_SHORT).show();
        } else if (mobile.equals("")) {
            Toast.makeText(this.activity, "Enter your Mobile Number!!", Toast.LENGTH_SHORT).show();
        } else if (message.equals("")) {
            Toast.makeText(this.activity, "Enter your Complaints!!", Toast.LENGTH_SHORT).show();
        } else {
            this.dialog.cancel();
            try {
                Intent emailIntent = new Intent("android.intent.action.SEND");
                // The type and the recipient, subject and text extras set here make up the message
                // that the chooser passes to whichever app the user picks.
                emailIntent.setType("plain/html");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@quicktop.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Customer Complaint");
                // The body is the complaint text followed by the typed mobile number.
                emailIntent.putExtra("android.intent.extra.TEXT", message + " Contact Number "+mobile);
                this.activity.startActivity(Intent.createChooser(emailIntent, "Complaint Sent!!"));
                // Applies the app's enter and exit animations to the switch into the chooser.
                this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.activity, "Please install GMail App!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
