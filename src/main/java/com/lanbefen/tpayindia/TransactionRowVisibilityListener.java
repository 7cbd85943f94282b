/*
 * Each check change sets the row's visibility from the new id alone: VISIBLE for the
 * recharge-history button and GONE for every other id, including -1 when the group is cleared.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TableRow;

/** Shows/hides number row depending on transaction view filter. */
class TransactionRowVisibilityListener implements RadioGroup.OnCheckedChangeListener {
	final RechargeTransaction transaction;
	final TableRow row;

	TransactionRowVisibilityListener(RechargeTransaction transaction,
			TableRow row) {
		this.transaction = transaction;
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
