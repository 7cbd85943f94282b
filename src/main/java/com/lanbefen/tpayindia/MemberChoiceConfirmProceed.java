/*
 * After the confirm dialog is accepted, sends the recharge request as one SMS and clears six
 * stored tables. It then opens MainActivity and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class MemberChoiceConfirmProceed implements View.OnClickListener
{
    final RechargeClickListener5 host;
    final Dialog dialog;
    MemberChoiceConfirmProceed(final RechargeClickListener5 host,final Dialog dialog)
    {
	this.host=host;
	this.dialog=dialog;
	
	
    }
    
    @Override
    public void onClick(View v)
    {     	
	dialog.cancel();
	
	// The progress dialog is cancellable and is not dismissed in this method; the activity is
	// finished at the end instead.
	ProgressDialog progresDialog=new ProgressDialog(host.screen.getActivity());
	progresDialog.setMessage("Processing..");
	progresDialog.setIndeterminate(true);
	progresDialog.setCancelable(true);
	progresDialog.show();
	
	// Six values joined by single spaces: with operator code A1, number 12345, amount 50, an empty
	// account and circle 7 the text is TP A1 12345 50  7, where the empty account leaves two
	// spaces.
	String message="TP "+RechargeScreen2.operatorCode+" "+host.numberField.getText().toString()+" "+host.amountField.getText().toString()+" "+host.postpaidAccountField.getText().toString()+" "+RechargeScreen2.circleId;
	
	// Both PendingIntents are null, so no sent or delivery report comes back and the toast below
	// is shown without knowing the outcome.
	SmsManager.getDefault().sendTextMessage("0000000000", null, message, null, null);
	
    	Toast.makeText(host.screen.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
	
	// Each delete passes no where clause, so it removes every row of the named table.
	host.screen.database.delete("number", null, null);
	host.screen.database.delete("number12", null, null);
	
	host.screen.database.delete("amount", null, null);
	host.screen.database.delete("circle", null, null);
	host.screen.database.delete("account", null, null);
	host.screen.database.delete("circlecode", null, null);

	Intent intent=new Intent(host.screen.getActivity(),MainActivity.class);
	// The extra setId is passed as the string 1, not as a number.
	intent.putExtra("setId", "1");
	
	host.screen.startActivity(intent);
	
	// Called right after startActivity so the two animations apply to this switch.
	host.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
	
	// Finishing the activity means back does not return to this screen.
	host.screen.getActivity().finish();
    }	
}
