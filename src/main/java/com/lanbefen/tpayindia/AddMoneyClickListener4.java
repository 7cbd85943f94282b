/*
 * Checks the amount typed into a dialog. If it passes, builds a payment URL from that amount and
 * the first row of the activity's user cursor, then hands the URL to a PaymentRunnable on a new
 * thread. Empty input, or input containing a space, only shows a toast and leaves the dialog open.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class AddMoneyClickListener4 implements View.OnClickListener 
{   	
    final Dialog dialog;
    final EditText amountInput;
    final AddMoneyInterface activity;

    AddMoneyClickListener4(AddMoneyInterface activity, EditText amountInput, Dialog dialog) 
    {
        this.activity=activity;
        this.amountInput=amountInput;
        this.dialog=dialog;
    }

    public void onClick(View v)
    {
        if(amountInput.getText().toString().equals(""))
            Toast.makeText(activity, "Enter Wallet Amount !!",    Toast.LENGTH_SHORT).show();
        else if(amountInput.getText().toString().contains(" "))
            Toast.makeText(activity, "Space Not Allowed !!",    Toast.LENGTH_SHORT).show();
        else
        {
            // The dialog is cancelled only once both checks pass.
            dialog.cancel();
            ProgressDialog progressDialog=new ProgressDialog(activity);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Processing..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // getString reads the cursor's current row, so the cursor is moved to its first row
            // before column 0 is read.
            activity.userCursor.moveToFirst();
            String rechargeUrl="https://m.walletsite.example/payment.aspx?name=Add Money&email="+URLEncoder.encode(activity.userCursor.getString(0))+"&amt="+URLEncoder.encode(amountInput.getText().toString())+"&phone="+URLEncoder.encode(activity.userCursor.getString(0))+"&pdt="+URLEncoder.encode(amountInput.getText().toString());
            // Starting a separate thread lets onClick return without waiting for the runnable to
            // finish.
            new Thread(new PaymentRunnable(this, rechargeUrl)).start();
        }
    }
}
