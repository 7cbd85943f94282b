/*
 * Stores the don't-show-again choice of the confirmation dialog. Every change first empties the
 * noshow and showconfirmation tables. Checking then creates noshow if needed and inserts one row
 * holding "1", while unchecking leaves both tables empty.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

 class NoShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RechargeTask2 task;

    NoShowCheckListener(RechargeTask2 task) {
        this.task = task;
    }

    @Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	task.activity.database.delete("noshow", null, null);
		task.activity.database.delete("showconfirmation", null, null);
		if (isChecked) {
			task.activity.database.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues contentvalues1 = new ContentValues();
			contentvalues1.put("NoShow", "1");
			task.activity.database.insert("noshow", null, contentvalues1);
		}
		
	}

}
