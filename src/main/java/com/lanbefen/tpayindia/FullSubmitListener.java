/*
 * Closes the dialog, then texts the holder's number, amount and postpaidAccountField with the
 * static operator code and circle id, confirms with a short toast, empties six stored tables and
 * opens MainActivity with setId "1" before finishing the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class FullSubmitListener implements View.OnClickListener {
	private final RechargeClickListener5 holder;
	private final Dialog dialog;

	FullSubmitListener(RechargeClickListener5 holder, Dialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();

		// Indeterminate and cancellable, so the user can dismiss it with back.
		ProgressDialog progress = new ProgressDialog(holder.screen.getActivity());
		progress.setMessage("Processing..");
		progress.setIndeterminate(true);
		progress.setCancelable(true);
		progress.show();

		// Single spaces separate the parts: operator X, number 111, amount 50, account 22 and
		// circle 5 give "TP X 111 50 22 5".
		String text = "TP "+RechargeScreen2.operatorCode+" "+holder.numberField.getText().toString()+" "+holder.amountField.getText().toString()+" "+holder.postpaidAccountField.getText().toString()+" " + RechargeScreen2.circleId;
		SmsManager.getDefault().sendTextMessage("9000000001", null,
				text, null, null);

		Toast.makeText(holder.screen.getActivity(), "Request Sent !!",Toast.LENGTH_SHORT).show();

		// Each delete has a null where clause, so all rows of all six tables go.
		holder.screen.database.delete("number", null, null);
		holder.screen.database.delete("number12", null, null);
		holder.screen.database.delete("amount", null, null);
		holder.screen.database.delete("circle", null, null);
		holder.screen.database.delete("account", null, null);
		holder.screen.database.delete("circlecode", null, null);

		Intent intent2 = new Intent(holder.screen.getActivity(), MainActivity.class);
		intent2.putExtra("setId", "1");
		holder.screen.startActivity(intent2);
		// Placed after startActivity so the two custom animations apply to this switch.
		holder.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		holder.screen.getActivity().finish();
	}
}
