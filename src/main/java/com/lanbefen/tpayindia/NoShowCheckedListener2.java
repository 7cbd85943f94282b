/*
 * Records a checkbox state in the screen's SQLite database. Every change empties the noshow and
 * showconfirmation tables. Checking it also creates noshow if needed and inserts one row holding
 * "1", so unchecked means both tables are empty.
 */
package com.lanbefen.tpayindia;

import android.content.ContentValues;
import android.widget.CompoundButton;

class NoShowCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
	final RechargeScreen2 screen;

	NoShowCheckedListener2(RechargeScreen2 screen) {
		this.screen = screen;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.screen.database.delete("noshow", null, null);
		this.screen.database.delete("showconfirmation", null, null);
		if (isChecked) {
			this.screen.database.execSQL("create table if not exists noshow(NoShow varchar);");
			ContentValues values = new ContentValues();
			values.put("NoShow", "1");
			this.screen.database.insert("noshow", null, values);
		}
	}
}
