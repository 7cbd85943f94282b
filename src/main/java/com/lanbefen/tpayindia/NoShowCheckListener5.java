/*
 * Stores the "don't show again" checkbox of the recharge confirmation dialog. Every change empties
 * the noshow and showconfirmation tables, so unchecking leaves both empty. Checking then inserts
 * one row with NoShow "1". showConfirmation reads activity.noShowCursor's row count to decide
 * whether to skip the confirmation dialog.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckListener5 implements CompoundButton.OnCheckedChangeListener {

	final RechargeCheckTask task;

	NoShowCheckListener5(RechargeCheckTask task) {
		this.task = task;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		task.activity.database.delete("noshow", null, null);
		task.activity.database.delete("showconfirmation", null, null);

		if(isChecked){

			// The table is created if needed before the insert, so the first check works even when
			// noshow has never existed.
			task.activity.database.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues cont = new ContentValues();
			cont.put("NoShow", "1");
			task.activity.database.insert("noshow", null, cont);

		}

	}
}
