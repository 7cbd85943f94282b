/*
 * Records the "no show" choice from the online-path confirmation dialog. Any change first empties
 * the "noshow" and "showconfirmation" tables. A checked box then creates "noshow" if it is missing
 * and stores one row holding "1".
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class SecondNoShowCheckListener implements CompoundButton.OnCheckedChangeListener {
	final RechargeClickListener3 outer;
	
	SecondNoShowCheckListener(RechargeClickListener3 outer) {
		this.outer = outer;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		outer.owner.database.delete("noshow",
				null, null);
		outer.owner.database.delete(
				"showconfirmation", null, null);
		// Unchecking stops after the two deletes, leaving both tables empty.
		if (isChecked) {

			String noShowCheck = "create table if not exists"
					+ " "
					+ "noshow"
					+ "("
					+ "NoShow"
					+ " "
					+ "varchar"
					+ ");";
			outer.owner.database
					.execSQL(noShowCheck);

			ContentValues cvNoShow = new ContentValues();
			cvNoShow.put("NoShow", "1");
			outer.owner.database.insert(
					"noshow", null, cvNoShow);
		}
	}

}
