/*
 * Radio group listener that shows the given table row only while the recharge-history button is
 * checked. For any other checked id it sets the row GONE, taking no layout space.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TableRow;

class RechargeRowVisibilityListener implements RadioGroup.OnCheckedChangeListener {
	final RechargeTransaction transaction;
	final TableRow row;

	RechargeRowVisibilityListener(RechargeTransaction transaction, TableRow row) {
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
