/*
 * Keeps the dialog's number row in step with the radio group: it is visible only while the
 * recharge-history option is checked and GONE, taking no layout space, for any other choice.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TableRow;

/** Shows/hides number row depending on the chosen transaction filter. */
class DialogRowVisibilityListener implements RadioGroup.OnCheckedChangeListener {
	final RechargeHistoryDialogListener owner;
	final TableRow row;

	DialogRowVisibilityListener(RechargeHistoryDialogListener owner,
			TableRow row) {
		this.owner = owner;
		this.row = row;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rechargehistory) {
			row.setVisibility(View.VISIBLE);
		} else {
			row.setVisibility(View.GONE);
		}
	}
}
