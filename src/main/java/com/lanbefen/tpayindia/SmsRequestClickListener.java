/*
 * Sends a request as one text message built from three dialog fields and the static operatorCode
 * and circleId of RechargeScreen2. It then deletes the rows of four tables, opens MainActivity
 * with the extra setId set to "1" and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SmsRequestClickListener implements View.OnClickListener {
	final RechargeScreen2 screen;
	final EditText Area;
	final EditText amt;
	final EditText doj;
	final Dialog smsRequestDialog;

	SmsRequestClickListener(RechargeScreen2 screen, Dialog smsRequestDialog, EditText amt, EditText doj, EditText Area) {
		this.screen = screen;
		this.smsRequestDialog = smsRequestDialog;
		this.amt = amt;
		this.doj = doj;
		this.Area = Area;
	}

	public void onClick(View v) {
		this.smsRequestDialog.cancel();
		ProgressDialog requestProgress = new ProgressDialog(this.screen.getActivity());
		requestProgress.setMessage("Processing..");
		requestProgress.setIndeterminate(true);
		requestProgress.setCancelable(true);
		requestProgress.show();
		// The request goes out as an SMS command to the service number
		SmsManager smsMgr = SmsManager.getDefault();
		// Parts follow TP, each separated by one space; e.g. A1, 100, d, x, 5 give "TP A1 100 d x
		// 5", and an empty field leaves two spaces. Null PendingIntents mean no send result is
		// reported.
		smsMgr.sendTextMessage("9000000001", null, "TP " + RechargeScreen2.operatorCode + " " + this.amt.getText().toString() + " " + this.doj.getText().toString() + " " + this.Area.getText().toString() + " " + RechargeScreen2.circleId, null, null);
		Toast.makeText(this.screen.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
		this.screen.database.delete("number", null, null);
		this.screen.database.delete("number12", null, null);
		this.screen.database.delete("amount", null, null);
		this.screen.database.delete("circle", null, null);
		Intent intent = new Intent(this.screen.getActivity(), MainActivity.class);
		intent.putExtra("setId", "1");
		this.screen.startActivity(intent);
		// overridePendingTransition comes right after startActivity, where Android applies it, and
		// before finish.
		this.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		this.screen.getActivity().finish();
	}
}
