/*
 * OK handler for a transaction-filter dialog. The number filter needs non-empty text and passes it
 * through the static pendingAction, while other filters go straight on. Each accepted click sets
 * status and selectedIndex, empties the two lists and starts a RechargeHistoryTask.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

class RechargeOkClickListener implements View.OnClickListener {
	final RechargeTransaction transaction;
	final RadioGroup group;
	final EditText text;
	final Dialog dialog;

	RechargeOkClickListener(RechargeTransaction transaction,
			RadioGroup group, EditText text, Dialog dialog) {
		this.transaction = transaction;
		this.group = group;
		this.text = text;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (group.getCheckedRadioButtonId() == R.id.rechargehistory) {
			// An empty field shows a toast and leaves the dialog open so a number can still be
			// typed.
			if (text.getText().toString().equals("")) {
				Toast.makeText(transaction, "Enter Recharge Number",
						Toast.LENGTH_SHORT).show();
			} else {
				RechargeTransaction.status = "yes";
				if (group.getCheckedRadioButtonId() == R.id.rechargehistory) {
					transaction.selectedIndex = 0;
					RechargeTransaction.pendingAction = text.getText()
							.toString();
				}
				dialog.cancel();
				transaction.historyList.clear();
				transaction.nameList.clear();
				new RechargeHistoryTask(transaction).execute();
			}
		} else {
			RechargeTransaction.status = "yes";
			// Credit sets index 1 and debit index 2. Any other id leaves selectedIndex unchanged.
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
