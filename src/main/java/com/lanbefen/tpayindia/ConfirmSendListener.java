/*
 * Confirm handler for a dialog of three inputs: it closes the dialog, shows a progress spinner,
 * texts a request built from those inputs and RechargeScreen2's static operator and circle values,
 * empties six stored tables, then opens MainActivity with setId "1" and finishes the current
 * activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

class ConfirmSendListener implements View.OnClickListener {
	private final RechargeScreen2 owner;
	private final Dialog dialog;
	private final EditText firstInput;
	private final EditText secondInput;
	private final EditText thirdInput;

	ConfirmSendListener(RechargeScreen2 owner, Dialog dialog, EditText firstInput, EditText secondInput, EditText thirdInput) {
		this.owner = owner;
		this.dialog = dialog;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
	}

	public void onClick(View v) {
		dialog.cancel();

		ProgressDialog progress = new ProgressDialog(owner.getActivity());
		progress.setMessage("Processing..");
		progress.setIndeterminate(true);
		progress.setCancelable(true);
		progress.show();

		// Parts are joined by single spaces, so code X, inputs 111, 50, 22 and circle 5 give "TP X
		// 111 50 22 5"; both result intents are null, so no send or delivery outcome comes back.
		String text = "TP " + RechargeScreen2.operatorCode + " " + firstInput.getText().toString() + " " + secondInput.getText().toString() + " " + thirdInput.getText().toString() + " " + RechargeScreen2.circleId;
		SmsManager.getDefault().sendTextMessage("9000000001", null,
				text, null, null);

		// A null where clause deletes every row, so each table is left empty.
		owner.database.delete("number", null, null);
		owner.database.delete("number12", null, null);
		owner.database.delete("amount", null, null);
		owner.database.delete("circle", null, null);
		owner.database.delete("account", null, null);
		owner.database.delete("circlecode", null, null);

		Intent intent2 = new Intent(owner.getActivity(), MainActivity.class);
		intent2.putExtra("setId", "1");
		owner.startActivity(intent2);

		// Called right after startActivity so the two custom animations replace the default
		// transition; finish then removes the current activity from the back stack.
		owner.getActivity().overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		owner.getActivity().finish();
	}
}
