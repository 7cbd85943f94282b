/*
 * Click handler that cancels the request dialog and shows an indeterminate progress dialog. It
 * then sends an SMS built like the one in SmsRequestListener and clears four tables in the
 * fragment's database. Finally it starts MainActivity with setId "3" and finishes the current
 * activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SmsSendListener implements View.OnClickListener
{

	final DthRechargeFragment activity;
	final Dialog dialog;
	final EditText nameInput;
	final EditText numberInput;
	SmsSendListener(DthRechargeFragment screen, Dialog requestDialog, EditText name, EditText number)
        {

		activity = screen;
		dialog = requestDialog;
		nameInput = name;
		numberInput = number;
	}
	public void onClick(View v) 
	{
	     dialog.cancel();
	     // The progress dialog is local and no reference to it is kept, so nothing in this class
	     // cancels it.
	     ProgressDialog progressDialog =new ProgressDialog(activity.getActivity());
             progressDialog.setMessage("Processing..");
             progressDialog.setIndeterminate(true);
             progressDialog.setCancelable(true);
             progressDialog.show();
              // The body follows the same format as in SmsRequestListener: TP, productCode, and
              // the two typed values joined by single spaces.
              String body = "TP"+" "+activity.productCode+" "+nameInput.getText().toString()+" "+
                     numberInput.getText().toString();
        
              // No sent or delivery intents are given, so the toast that follows does not reflect
              // the actual send result.
              SmsManager.getDefault().sendTextMessage("9000000000",  null,body, null, null);
              Toast.makeText(activity.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
                                // This removes all rows of number2, number21, amount2 and circle2,
                                // but the tables themselves remain.
                                activity.database.delete("number2",null,null);
				activity.database.delete("number21",null,null);
				activity.database.delete("amount2",null,null);
				activity.database.delete("circle2",null,null);
                Intent intent = new Intent(activity.getActivity(), MainActivity.class);
                    // setId is stored as the String "3", not an int, so the receiver must read it
                    // as a String extra.
                    intent.putExtra("setId", "3");
                    activity.startActivity(intent);
                    // overridePendingTransition is called right after startActivity so that it
                    // applies to this transition, and it comes before finish.
                    activity.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
                    activity.getActivity().finish();
	 }
}
