/*
 * Confirms the recharge-history dialog by turning the checked filter into a selectedIndex on the
 * shared transaction activity. It then sets the static status and pending values, empties both
 * lists and starts a new RechargeHistoryTask. The number filter requires a non-empty field, while
 * the other filters proceed at once.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

class DialogHistoryOkListener implements View.OnClickListener {
	final RechargeHistoryDialogListener owner;
	final RadioGroup group;
	final EditText text;
	final Dialog dialog;

	DialogHistoryOkListener(RechargeHistoryDialogListener owner,
			RadioGroup group, EditText text, Dialog dialog) {
		this.owner = owner;
		this.group = group;
		this.text = text;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (group.getCheckedRadioButtonId() == R.id.rechargehistory) {
			if (text.getText().toString().equals("")) {
				Toast.makeText(owner.transaction, "Enter Recharge Number",
						Toast.LENGTH_SHORT).show();
			} else {
				RechargeTransaction.status = "yes";
				if (group.getCheckedRadioButtonId() == R.id.rechargehistory) {
					// Index 0 means the number filter, and the typed number is kept in the static
					// pendingAction field.
					owner.transaction.selectedIndex = 0;
					RechargeTransaction.pendingAction = text.getText()
							.toString();
				}
				dialog.cancel();
				owner.transaction.historyList.clear();
				owner.transaction.nameList.clear();

				new RechargeHistoryTask(owner.transaction).execute();
			}
		} else {
			RechargeTransaction.status = "yes";
			// Credit maps to 1 and debit to 2. With neither checked, selectedIndex keeps its
			// earlier value.
			if (group.getCheckedRadioButtonId() == R.id.credittransactions)
				owner.transaction.selectedIndex = 1;
			if (group.getCheckedRadioButtonId() == R.id.debittransactions)
				owner.transaction.selectedIndex = 2;
			dialog.cancel();
			owner.transaction.historyList.clear();
			owner.transaction.nameList.clear();
			new RechargeHistoryTask(owner.transaction).execute();
		}
	}
}
