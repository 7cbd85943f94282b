/*
 * Handles the confirm button of the first recharge confirmation dialog. It closes the dialog,
 * shows an indeterminate progress dialog and sends the bill request as an SMS to a fixed number.
 * It then empties the saved form tables and moves to MainActivity. The message and clean-up match
 * the direct-send branch of RechargeClickListener3.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class ConfirmProceedListener3 implements View.OnClickListener {
	final RechargeClickListener3 outer;
	final Dialog dialog;
	
	ConfirmProceedListener3(RechargeClickListener3 outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		final ProgressDialog progressBar = new ProgressDialog(outer.owner.getActivity());
		progressBar.setMessage("Processing..");
		progressBar.setIndeterminate(true);
		progressBar.setCancelable(true);
		progressBar.show();

		String name = outer.nameInput.getText().toString();
		// Number and state are joined by an underscore into one token; for example name "A Kumar",
		// number "1234", state "Kerala" and amount "500" give "TP EB A Kumar 1234_Kerala 500".
		String numberstate = outer.numberInput.getText().toString() + "_"
				+ outer.stateInput.getText().toString();
		String amount = outer.amountInput.getText().toString();
		String EBMessage = "TP" + " " + "EB" + " " + name + " "
				+ numberstate + " " + amount;
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage("9000012345", null, EBMessage, null, null);
		Toast.makeText(outer.owner.getActivity(), "Request Sent !!",
				Toast.LENGTH_SHORT).show();

		// Empties the tables that RechargeClickListener3 filled with this request's values, plus
		// "number16"; this runs only after sendTextMessage returns.
		outer.owner.database.delete("number16", null, null);
		outer.owner.database.delete("number115", null, null);
		outer.owner.database.delete("name115", null, null);
		outer.owner.database.delete("amount16", null, null);
		outer.owner.database.delete("circle11", null, null);

		Intent intent = new Intent(outer.owner.getActivity(), MainActivity.class);
		// MainActivity receives the "setId" extra "4"; finish() then removes this activity from
		// the back stack.
		intent.putExtra("setId", "4");
		outer.owner.startActivity(intent);
		outer.owner.getActivity().overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		outer.owner.getActivity().finish();
	}

}
