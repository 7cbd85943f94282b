/*
 * Reads the dialog's checked radio button to set selectedIndex on the activity: 0 for the number
 * filter, 1 for credit and 2 for debit. It then marks the static status as yes, cancels the
 * dialog, empties historyList and nameList, and runs a new RechargeHistoryTask.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

/** OK button: validates the recharge number then loads the history list. */
class RechargeHistoryOkListener implements View.OnClickListener {
	final RechargeTransaction transaction;
	final RadioGroup group;
	final EditText text;
	final Dialog dialog;

	RechargeHistoryOkListener(RechargeTransaction transaction,
			RadioGroup group, EditText text, Dialog dialog) {
		this.transaction = transaction;
		this.group = group;
		this.text = text;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (group.getCheckedRadioButtonId() == R.id.rechargehistory) {
			if (text.getText().toString().equals("")) {
				// Recharge number is mandatory when checking recharge history.
				Toast.makeText(transaction, "Enter Recharge Number",
						Toast.LENGTH_SHORT).show();
			} else {
				RechargeTransaction.status = "yes";
				if (group.getCheckedRadioButtonId() == R.id.rechargehistory) {
					transaction.selectedIndex = 0;
					// The entered number is passed on in the static pendingAction field, not
					// through the task's constructor.
					RechargeTransaction.pendingAction = text.getText()
							.toString();
				}
				dialog.cancel();
				// Both lists are emptied before the task starts, so nothing from an earlier run
				// remains in them.
				transaction.historyList.clear();
				transaction.nameList.clear();
				// Fetch the list of past recharge transactions for this number.
				new RechargeHistoryTask(transaction).execute();
			}
		} else {
			RechargeTransaction.status = "yes";
			// If no button is checked the id is -1, neither test matches and selectedIndex keeps
			// its previous value.
			if (group.getCheckedRadioButtonId() == R.id.credittransactions)
				transaction.selectedIndex = 1;
			if (group.getCheckedRadioButtonId() == R.id.debittransactions)
				transaction.selectedIndex = 2;
			dialog.cancel();
			transaction.historyList.clear();
			transaction.nameList.clear();
			new RechargeHistoryTask(transaction).execute();
		}
	}
}
